/*
 * Holds what a set of cards shares: the face and back materials, the card size that Card halves
 * into the quad half-width, and the columns and rows of the face texture grid that each card's
 * CardKey indexes into.
 */
package za.co.solrarix.memory.game;

import com.jme3.material.Material;

public class CardDefinition {
    
    protected Material faceMaterial;
    protected Material backMaterial;
    protected float size;
    protected int columns;
    protected int rows;

    public CardDefinition(Material faceMaterial, Material backMaterial, float size, int columns, int rows) {
        this.backMaterial = backMaterial;
        this.faceMaterial = faceMaterial;
        this.size = size;
        this.columns = columns;
        this.rows = rows;
    }
    
    public Material getFaceMaterial() {
        return faceMaterial;
    }
    
    public Material getBackMaterial() {
        return backMaterial;
    }
    
    public float getSize() {
        return size;
    }
    
    public int getColumns() {
        return columns;
    }
    
    public int getRows() {
        return rows;
    }
    
}
