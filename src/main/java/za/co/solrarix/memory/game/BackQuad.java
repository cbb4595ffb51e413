/*
 * Builds a flat square mesh of half-width size at z 0 whose texture coordinates cover one cell of
 * a columns by rows grid. Card uses it with a 1 by 1 grid, so the whole back texture is shown.
 */
package za.co.solrarix.memory.game;

import com.jme3.math.Vector2f;
import com.jme3.math.Vector3f;
import com.jme3.scene.Mesh;
import com.jme3.scene.VertexBuffer;
import com.jme3.util.BufferUtils;

public class BackQuad extends Mesh {

    public BackQuad(float size, int columns, int rows, int column, int row) {
        Vector3f[] vertices = new Vector3f[4];
        float z = 0;

        vertices[0] = new Vector3f(-size, -size, z);
        vertices[1] = new Vector3f(size, -size, z);
        vertices[2] = new Vector3f(-size, size, z);
        vertices[3] = new Vector3f(size, size, z);

        float cellWidth = 1f / columns;
        float cellHeight = 1f / rows;
        float u = column * cellWidth;
        float v = row * cellHeight;

        Vector2f[] texCoord = new Vector2f[4];

        texCoord[2] = new Vector2f(u, v);
        texCoord[3] = new Vector2f(u + cellWidth, v);
        texCoord[0] = new Vector2f(u, v + cellHeight);
        texCoord[1] = new Vector2f(u + cellWidth, v + cellHeight);

        setBuffer(VertexBuffer.Type.Position, 3, BufferUtils.createFloatBuffer(vertices));
        setBuffer(VertexBuffer.Type.TexCoord, 2, BufferUtils.createFloatBuffer(texCoord));

        // Wound clockwise as seen from +z, the reverse of FaceQuad, so its front side faces -z and
        // the two quads show opposite sides of the card.
        short indices[] = {2, 3, 1, 1, 0, 2};
        setBuffer(VertexBuffer.Type.Index, 1, BufferUtils.createShortBuffer(indices));

        updateBound();

    }

}
