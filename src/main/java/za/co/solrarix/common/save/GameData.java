package za.co.solrarix.common.save;

import java.io.Serializable;
import java.util.Properties;

/**
 * Everything the game keeps between runs. GameSaves writes it with Java serialization. A new save
 * has music and sound on and level 1 playable; best scores are kept in the properties as level_N.
 */
public class GameData implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean musicOn = true;
    private boolean soundOn = true;
    private boolean rated = false;
    private boolean onlinePlayer = false;
    private int gamesPlayed = 0;
    private int completedLevel = 1;
    private Properties properties = new Properties();

    public boolean isMusicOn() {
        return musicOn;
    }

    public void setMusicOn(boolean musicOn) {
        this.musicOn = musicOn;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }

    /**
     * The sum of the best level scores stored.
     */
    public int getScore() {
        int score = 0;
        for (String key : properties.stringPropertyNames()) {
            if (key.startsWith("level_")) {
                score += Integer.parseInt(properties.getProperty(key));
            }
        }
        return score;
    }

    public boolean isRated() {
        return rated;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    public boolean isOnlinePlayer() {
        return onlinePlayer;
    }

    public void setOnlinePlayer(boolean onlinePlayer) {
        this.onlinePlayer = onlinePlayer;
    }

    public int getGamesPlayed() {
        return gamesPlayed;
    }

    public void setGamesPlayed(int gamesPlayed) {
        this.gamesPlayed = gamesPlayed;
    }

    public int getCompletedLevel() {
        return completedLevel;
    }

    public void setCompletedLevel(int completedLevel) {
        this.completedLevel = completedLevel;
    }

    public Properties getProperties() {
        return properties;
    }
}
