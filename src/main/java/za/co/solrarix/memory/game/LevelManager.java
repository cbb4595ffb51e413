/*
 * Builds a fixed, ordered catalogue of twenty-four memory-game levels once, during construction,
 * and answers which level follows a given one. The constructor stores the application and then
 * fills the list. Each level takes its card material, background material and card-back file from
 * the application's theme properties. Each level also gets a game type, plus a move or time limit
 * for the limited types. getLevels hands out the list itself, and getNextLevel walks it in
 * insertion order, so the order of the add calls, not uid arithmetic, defines progression.
 */
package za.co.solrarix.memory.game;

import java.util.ArrayList;
import java.util.Iterator;

import za.co.solrarix.memory.MainApplication;

/**
 * After the constructor returns the catalogue is complete, and nothing in this class adds, removes
 * or reorders levels afterwards.
 */
public class LevelManager {

    /**
     * Insertion order here is the play order: uids 1 to 24 are added in ascending sequence, and
     * getNextLevel depends on that order rather than on the uid values.
     */
    protected ArrayList<LevelDefinition> levels;
    /**
     * Read only while the levels are built, and it must be assigned before initLevels runs because
     * every level looks up its materials through getTheme().
     */
    protected MainApplication mainApplication;

    public LevelManager(MainApplication theApp) {

        this.levels = new ArrayList<LevelDefinition>();
        this.mainApplication = theApp;

        // Must stay after both assignments: initLevels appends to levels and dereferences
        // mainApplication, so calling it earlier would throw a NullPointerException.
        initLevels();
    }

    /**
     * Each of the 24 levels is built the same way. It is constructed with its uid, a resource path
     * under /Levels/, a display name and a card material from the theme. It then gets its
     * background material, the card-back file, its game type and, for limited types, the limit,
     * and is appended. The last two constructor arguments are 5 and 5 for every level.
     */
    private void initLevels() {

        // Theme keys come in matching pairs: a level using material_theme_one also uses
        // material_sky_one, and likewise for two, three and four, while material_card_back is
        // shared by every level.
        LevelDefinition level1 = new LevelDefinition(1, "/Levels/level1.lvl", "Level 01",
                mainApplication.getTheme().getProperty("material_theme_one"),
                5, 5);
        level1.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_one"));
        level1.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        // TYPE_NONE levels here set neither a move limit nor a time limit.
        level1.setGameType(LevelDefinition.TYPE_NONE);
        // The position in levels equals uid minus one only while the adds stay in this sequence;
        // getNextLevel itself never uses that position.
        levels.add(level1);

        LevelDefinition level2 = new LevelDefinition(2, "/Levels/level2.lvl", "Level 02",
                mainApplication.getTheme().getProperty("material_theme_two"),
                5, 5);
        level2.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_two"));
        level2.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level2.setGameType(LevelDefinition.TYPE_NONE);
        levels.add(level2);

        LevelDefinition level3 = new LevelDefinition(3, "/Levels/level3.lvl", "Level 03",
                mainApplication.getTheme().getProperty("material_theme_one"),
                5, 5);
        level3.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_one"));
        level3.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        // In this list every TYPE_MOVES level also gets setMaximumMoves. The limits rise from 24
        // on level 3 to 160 on level 24.
        level3.setGameType(LevelDefinition.TYPE_MOVES);
        level3.setMaximumMoves(24);
        levels.add(level3);

        LevelDefinition level4 = new LevelDefinition(4, "/Levels/level4.lvl", "Level 04",
                mainApplication.getTheme().getProperty("material_theme_three"),
                5, 5);
        level4.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_three"));
        level4.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        // In this list every TYPE_TIMED level also gets setMaximumTime. The limits rise from 60
        // on level 4 to 240 on levels 21 and 22.
        level4.setGameType(LevelDefinition.TYPE_TIMED);
        level4.setMaximumTime(60);
        levels.add(level4);

        LevelDefinition level5 = new LevelDefinition(5, "/Levels/level5.lvl", "Level 05",
                mainApplication.getTheme().getProperty("material_theme_two"),
                5, 5);
        level5.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_two"));
        level5.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level5.setGameType(LevelDefinition.TYPE_MOVES);
        level5.setMaximumMoves(34);
        levels.add(level5);

        LevelDefinition level6 = new LevelDefinition(6, "/Levels/level6.lvl", "Level 06",
                mainApplication.getTheme().getProperty("material_theme_three"),
                5, 5);
        level6.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_three"));
        level6.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level6.setGameType(LevelDefinition.TYPE_TIMED);
        level6.setMaximumTime(90);
        levels.add(level6);

        LevelDefinition level7 = new LevelDefinition(7, "/Levels/level7.lvl", "Level 07",
                mainApplication.getTheme().getProperty("material_theme_one"),
                5, 5);
        level7.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_one"));
        level7.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level7.setGameType(LevelDefinition.TYPE_MOVES);
        level7.setMaximumMoves(40);
        levels.add(level7);

        LevelDefinition level8 = new LevelDefinition(8, "/Levels/level8.lvl", "Level 08",
                mainApplication.getTheme().getProperty("material_theme_two"),
                5, 5);
        level8.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_two"));
        level8.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level8.setGameType(LevelDefinition.TYPE_TIMED);
        // Levels 8, 9, 12, 14 and 16 all share the 180 limit, so the timed limits hold level for a
        // stretch before rising to 200 on level 18.
        level8.setMaximumTime(180);
        levels.add(level8);

        LevelDefinition level9 = new LevelDefinition(9, "/Levels/level9.lvl", "Level 09",
                mainApplication.getTheme().getProperty("material_theme_three"),
                5, 5);
        level9.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_three"));
        level9.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level9.setGameType(LevelDefinition.TYPE_TIMED);
        level9.setMaximumTime(180);
        levels.add(level9);

        LevelDefinition level10 = new LevelDefinition(10, "/Levels/level10.lvl", "Level 10",
                mainApplication.getTheme().getProperty("material_theme_two"),
                5, 5);
        level10.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_two"));
        level10.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level10.setGameType(LevelDefinition.TYPE_MOVES);
        level10.setMaximumMoves(50);
        levels.add(level10);

        LevelDefinition level11 = new LevelDefinition(11, "/Levels/level11.lvl", "Level 11",
                mainApplication.getTheme().getProperty("material_theme_three"),
                5, 5);
        level11.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_three"));
        level11.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level11.setGameType(LevelDefinition.TYPE_MOVES);
        // Level 11 repeats level 10's limit of 50, so consecutive moves levels do not always get a
        // higher limit.
        level11.setMaximumMoves(50);
        levels.add(level11);

        LevelDefinition level12 = new LevelDefinition(12, "/Levels/level12.lvl", "Level 12",
                mainApplication.getTheme().getProperty("material_theme_two"),
                5, 5);
        level12.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_two"));
        level12.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level12.setGameType(LevelDefinition.TYPE_TIMED);
        level12.setMaximumTime(180);
        levels.add(level12);

        LevelDefinition level13 = new LevelDefinition(13, "/Levels/level13.lvl", "Level 13",
                mainApplication.getTheme().getProperty("material_theme_three"),
                5, 5);
        level13.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_three"));
        level13.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level13.setGameType(LevelDefinition.TYPE_MOVES);
        level13.setMaximumMoves(60);
        levels.add(level13);

        LevelDefinition level14 = new LevelDefinition(14, "/Levels/level14.lvl", "Level 14",
                mainApplication.getTheme().getProperty("material_theme_two"),
                5, 5);
        level14.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_two"));
        level14.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level14.setGameType(LevelDefinition.TYPE_TIMED);
        level14.setMaximumTime(180);
        levels.add(level14);

        LevelDefinition level15 = new LevelDefinition(15, "/Levels/level15.lvl", "Level 15",
                mainApplication.getTheme().getProperty("material_theme_one"),
                5, 5);
        level15.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_one"));
        level15.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level15.setGameType(LevelDefinition.TYPE_MOVES);
        level15.setMaximumMoves(64);
        levels.add(level15);

        LevelDefinition level16 = new LevelDefinition(16, "/Levels/level16.lvl", "Level 16",
                mainApplication.getTheme().getProperty("material_theme_two"),
                5, 5);
        level16.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_two"));
        level16.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level16.setGameType(LevelDefinition.TYPE_TIMED);
        level16.setMaximumTime(180);
        levels.add(level16);

        LevelDefinition level17 = new LevelDefinition(17, "/Levels/level17.lvl", "Level 17",
                mainApplication.getTheme().getProperty("material_theme_three"),
                5, 5);
        level17.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_three"));
        level17.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level17.setGameType(LevelDefinition.TYPE_MOVES);
        level17.setMaximumMoves(80);
        levels.add(level17);

        LevelDefinition level18 = new LevelDefinition(18, "/Levels/level18.lvl", "Level 18",
                mainApplication.getTheme().getProperty("material_theme_two"),
                5, 5);
        level18.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_two"));
        level18.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level18.setGameType(LevelDefinition.TYPE_TIMED);
        level18.setMaximumTime(200);
        levels.add(level18);

        LevelDefinition level19 = new LevelDefinition(19, "/Levels/level19.lvl", "Level 19",
                mainApplication.getTheme().getProperty("material_theme_four"),
                5, 5);
        level19.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_four"));
        level19.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        // Level 19 returns to TYPE_NONE with no limit and introduces the theme_four materials,
        // which levels 20, 23 and 24 reuse.
        level19.setGameType(LevelDefinition.TYPE_NONE);
        levels.add(level19);

        LevelDefinition level20 = new LevelDefinition(20, "/Levels/level20.lvl", "Level 20",
                mainApplication.getTheme().getProperty("material_theme_four"),
                5, 5);
        level20.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_four"));
        level20.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level20.setGameType(LevelDefinition.TYPE_MOVES);
        level20.setMaximumMoves(100);
        levels.add(level20);

        LevelDefinition level21 = new LevelDefinition(21, "/Levels/level21.lvl", "Level 21",
                mainApplication.getTheme().getProperty("material_theme_three"),
                5, 5);
        level21.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_three"));
        level21.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level21.setGameType(LevelDefinition.TYPE_TIMED);
        level21.setMaximumTime(240);
        levels.add(level21);

        LevelDefinition level22 = new LevelDefinition(22, "/Levels/level22.lvl", "Level 22",
                mainApplication.getTheme().getProperty("material_theme_two"),
                5, 5);
        level22.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_two"));
        level22.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level22.setGameType(LevelDefinition.TYPE_TIMED);
        level22.setMaximumTime(240);
        levels.add(level22);

        LevelDefinition level23 = new LevelDefinition(23, "/Levels/level23.lvl", "Level 23",
                mainApplication.getTheme().getProperty("material_theme_four"),
                5, 5);
        level23.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_four"));
        level23.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        // Level 23 is the last TYPE_NONE level; uids 1, 2, 19 and 23 are the only ones built
        // without a limit.
        level23.setGameType(LevelDefinition.TYPE_NONE);
        levels.add(level23);

        LevelDefinition level24 = new LevelDefinition(24, "/Levels/level24.lvl", "Level 24",
                mainApplication.getTheme().getProperty("material_theme_four"),
                5, 5);
        level24.setBackgroundMaterial(mainApplication.getTheme().getProperty("material_sky_four"));
        level24.setBackFile(mainApplication.getTheme().getProperty("material_card_back"));
        level24.setGameType(LevelDefinition.TYPE_MOVES);
        // Level 24 is the last entry, so getNextLevel(24) returns null.
        level24.setMaximumMoves(160);
        levels.add(level24);

    }

    /**
     * Returns the live list field rather than a copy, so a caller that adds, removes or reorders
     * entries changes what getNextLevel later returns.
     */
    public ArrayList<LevelDefinition> getLevels() {
        return levels;
    }

    /**
     * Finds the entry whose uid equals the argument and returns the entry after it in list order,
     * or null. For example, getNextLevel(3) matches the third entry and returns level 4.
     * getNextLevel(24) matches the last entry, finds no successor and returns null, and
     * getNextLevel(0) matches nothing and also returns null.
     */
    public LevelDefinition getNextLevel(int uid) {
        Iterator<LevelDefinition> iterator = levels.iterator();
        // Stays null unless a matching entry with a following entry is found, which covers both
        // the unknown-uid case and the last-level case.
        LevelDefinition nextLevel = null;
        // The loop does not stop at a match but walks the whole list, so if two entries shared a
        // uid the later match's successor would be returned.
        while (iterator.hasNext()) {
            LevelDefinition levelDefinition = iterator.next();
            if (levelDefinition.getUid() == uid) {
                if (iterator.hasNext()) {
                    // Taking the successor here advances the same iterator, so the successor
                    // itself is not tested against uid on the next pass.
                    nextLevel = iterator.next();
                }
            }
        }

        return nextLevel;
    }
}
