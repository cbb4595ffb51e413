package za.co.solrarix.memory.game;

/**
 * The cell of the face texture a card shows; two cards with equal keys make a pair.
 */
public class CardKey {

    protected int row;
    protected int column;

    public CardKey(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    @Override
    public String toString() {
        return "CardKey[row=" + row + ", column=" + column + "]";
    }
}
