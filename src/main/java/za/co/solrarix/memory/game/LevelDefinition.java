/*
 * Holds the settings of one level: the layout file, the face, back and background materials, the
 * grid size, the game type and its limits. Level reads rows and columns once in its constructor to
 * size its key pool. For TYPE_TIMED it compares getMaximumTime with its tick count, and for
 * TYPE_MOVES it compares getMaximumMoves with single-card picks.
 */
package za.co.solrarix.memory.game;

public class LevelDefinition {

    /**
     * Any value other than TYPE_TIMED or TYPE_MOVES sets no limit in Level.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_TIMED = 1;
    public static final int TYPE_MOVES = 2;
    private int uid;
    /**
     * The name must end in .lvl for Level.load to accept it, and on mobile it is read under an
     * /assets prefix.
     */
    private String levelFile; //The level file
    private String description; //Level description
    private String faceFile;
    private String backFile = "Materials/back.j3m";
    /**
     * Setting this to null makes Level.load skip the background quad.
     */
    private String backgroundMaterial = "Materials/sky/day.j3m";
    /**
     * rows × columns is the number of distinct keys a Level can pair, so a layout may hold at most
     * twice that many cards. Changing it after a Level is built has no effect on that Level.
     */
    private int rows; //Number of rows
    private int columns; //Number of columns
    private int gameType = TYPE_NONE;
    /**
     * This is compared with Level's tries, which counts each picked card.
     */
    private int maximumMoves = 100;
    /**
     * This is compared with Level's tick count.
     */
    private int maximumTime = 60;
    private String details = "Match two of the same cards";

    public LevelDefinition(int uid, String levelFile, String description, String faceFile, int rows, int columns) {
        this.uid = uid;
        this.levelFile = levelFile;
        this.description = description;
        this.faceFile = faceFile;
        this.rows = rows;
        this.columns = columns;
    }

    public int getGameType() {
        return gameType;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public int getMaximumMoves() {
        return maximumMoves;
    }

    public void setMaximumMoves(int maximumMoves) {
        this.maximumMoves = maximumMoves;
    }

    public int getMaximumTime() {
        return maximumTime;
    }

    public void setMaximumTime(int maximumTime) {
        this.maximumTime = maximumTime;
    }

    public String getLevelFile() {
        return levelFile;
    }

    public int getUid() {
        return uid;
    }

    public String getFaceFile() {
        return faceFile;
    }

    public void setFaceFile(String faceFile) {
        this.faceFile = faceFile;
    }

    public String getBackFile() {
        return backFile;
    }

    public void setBackFile(String backFile) {
        this.backFile = backFile;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public String getDescription() {
        return description;
    }

    public String getBackgroundMaterial() {
        return backgroundMaterial;
    }

    public void setBackgroundMaterial(String backgroundMaterial) {
        this.backgroundMaterial = backgroundMaterial;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
    
    
}
