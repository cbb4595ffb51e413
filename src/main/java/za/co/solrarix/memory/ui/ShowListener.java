package za.co.solrarix.memory.ui;

/**
 * Told when a dialog has finished sliding in.
 */
public interface ShowListener {

    public void shown();
}
