/*
 * Builds the card-face square at z 0.01, just in front of BackQuad, and maps one cell of a columns
 * by rows texture grid onto it. updateFace later moves the mapping to another cell without
 * touching positions or indices.
 */
package za.co.solrarix.memory.game;

import com.jme3.math.Vector2f;
import com.jme3.math.Vector3f;
import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;
import com.jme3.util.BufferUtils;

public class FaceQuad extends Mesh {
    
    /**
     * Kept so updateFace can recompute the cell size from the same grid.
     */
    protected int columns;
    protected int rows;


    public FaceQuad(float size, int columns, int rows, int column, int row) {
        this.columns = columns;
        this.rows = rows;
        
        Vector3f[] vertices = new Vector3f[4];
        float z = 0.01f;
        
        vertices[0] = new Vector3f(-size, -size, z);
        vertices[1] = new Vector3f(size, -size, z);
        vertices[2] = new Vector3f(-size, size, z);
        vertices[3] = new Vector3f(size, size, z);
        
        // Example: columns 4, rows 2, column 1, row 1 gives cellWidth 0.25, cellHeight 0.5, u 0.25
        // and v 0.5, so the cell spans u 0.25 to 0.5 and v 0.5 to 1. Zero columns or rows give
        // infinite coordinates rather than an exception.
        float cellWidth = 1f / columns;
        float cellHeight = 1f / rows;
        float u = column * cellWidth;
        float v = row * cellHeight;
        
        Vector2f[] texCoord = new Vector2f[4];
        
        // The top vertices get v and the bottom ones v plus cellHeight.
        texCoord[2] = new Vector2f(u, v);
        texCoord[3] = new Vector2f(u + cellWidth, v);
        texCoord[0] = new Vector2f(u, v + cellHeight);
        texCoord[1] = new Vector2f(u + cellWidth, v + cellHeight);
        
        setBuffer(VertexBuffer.Type.Position, 3, BufferUtils.createFloatBuffer(vertices));
        setBuffer(VertexBuffer.Type.TexCoord, 2, BufferUtils.createFloatBuffer(texCoord));
        
        short indices[] = {2, 0, 1, 1, 3, 2};
        setBuffer(VertexBuffer.Type.Index, 1, BufferUtils.createShortBuffer(indices));
        
        updateBound();
        
    }

    public void updateFace(int column, int row) {
        
        float cellWidth = 1f / columns;
        float cellHeight = 1f / rows;
        float u = column * cellWidth;
        float v = row * cellHeight;
        
        Vector2f[] texCoord = new Vector2f[4];
        
        texCoord[2] = new Vector2f(u, v);
        texCoord[3] = new Vector2f(u + cellWidth, v);
        texCoord[0] = new Vector2f(u, v + cellHeight);
        texCoord[1] = new Vector2f(u + cellWidth, v + cellHeight);
        
        setBuffer(VertexBuffer.Type.TexCoord, 2, BufferUtils.createFloatBuffer(texCoord));
    }
    
}
