/*
 * Keeps one GameData object and stores it with Java serialization in a file under the jME storage
 * folder. read resolves that file and either deserializes the stored object or creates the file
 * and writes fresh defaults; save serializes the current object back to it. save does nothing
 * until read has resolved the file, so read must run first. getGameData lazily creates defaults,
 * so it never returns null. I/O and class-loading errors are logged, not thrown.
 */
package za.co.solrarix.common.save;

import com.jme3.system.JmeSystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GameSaves {

    private String fileName;
    private File file;
    private GameData gameData;

    public GameSaves(String fileName) {
        this.fileName = fileName;
    }

    public GameData getGameData() {
        if (gameData == null) {
            gameData = new GameData();
        }
        return gameData;
    }

    public void setGameData(GameData gameData) {
        this.gameData = gameData;
    }

    public void read() {
        File folder = JmeSystem.getStorageFolder();
        // With no storage folder nothing is loaded and file stays null, so later save calls do
        // nothing and getGameData supplies defaults.
        if (folder != null && folder.exists()) {
            try {
                file = new File(folder.getAbsolutePath() + File.separator + fileName);
                if (file.exists()) {
                    try (FileInputStream fileInputStream = new FileInputStream(file);
                            ObjectInputStream objectInputStream = new ObjectInputStream(fileInputStream)) {
                        gameData = (GameData) objectInputStream.readObject();
                    } catch (ClassNotFoundException ex) {
                        // After this failure gameData keeps its prior value, which getGameData
                        // replaces with defaults if it is null.
                        Logger.getLogger(GameSaves.class.getName()).log(Level.SEVERE, null, ex);
                    }
                } else {
                    //create new file
                    file.createNewFile();

                    // Writing defaults right away leaves a readable save for the next read; save
                    // can run here because file was set above.
                    gameData = new GameData();
                    save();

                }
            } catch (IOException ex) {
                Logger.getLogger(GameSaves.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    public void save() {
        File folder = JmeSystem.getStorageFolder();
        // A null file means read has not resolved a path yet.
        if (folder != null && folder.exists() && file != null) {
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = new FileOutputStream(file);
                ObjectOutputStream objectOutputStream = new ObjectOutputStream(fileOutputStream);
                objectOutputStream.writeObject(gameData);
            } catch (FileNotFoundException ex) {
                Logger.getLogger(GameSaves.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(GameSaves.class.getName()).log(Level.SEVERE, null, ex);
            } finally {
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                } catch (IOException ex) {
                    Logger.getLogger(GameSaves.class.getName()).log(Level.SEVERE, null, ex);
                }

            }
        }

    }
}
