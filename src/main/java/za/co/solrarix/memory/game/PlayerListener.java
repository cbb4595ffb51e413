/*
 * Callback interface through which game play reports picks, match results, timer ticks, level
 * completion and game over.
 */
package za.co.solrarix.memory.game;

public interface PlayerListener {
    
    public void doFirstPick();
    
    public void doSecondPick();
    
    public void doSelectionMatch(int picked);
    
    public void doSelectionMissMatch();
    
    public void doLevelDone();
    
    public void doTimeTick(int time);
    
    public void doGameOver();
    
}
