/*
 * Runs one round of a card-matching game. The constructor shuffles a pool of distinct card keys
 * sized by the definition's grid. load reads a text layout from a resource stream, places a card
 * for each '0' and hands out pairs of keys to those cards. After start, selectCard accepts picks
 * until two cards are chosen, and fireCardOpened and fireCardClose decide whether the pair
 * matched, score it and test for a win or a game over. A scene control added in load counts time
 * ticks, and every outcome is reported to a single PlayerListener. load must run before close or
 * selectCard have anything to work on.
 */
package za.co.solrarix.memory.game;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.solrarix.galago.games.platform.PlatformGame;
import com.solrarix.galago.util.Timer;
import com.jme3.material.MatParam;
import com.jme3.material.Material;
import com.jme3.math.Vector2f;
import com.jme3.math.Vector3f;
import com.jme3.renderer.RenderManager;
import com.jme3.renderer.ViewPort;
import com.jme3.renderer.queue.RenderQueue;
import com.jme3.scene.Geometry;
import com.jme3.scene.Node;
import com.jme3.scene.Spatial;
import com.jme3.scene.control.AbstractControl;
import com.jme3.scene.shape.Quad;
import com.jme3.system.JmeSystem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Logger;

import za.co.solrarix.memory.MainApplication;

public class Level {

    public static final String NAME = "level";
    public static final String levelExtension = ".lvl";
    private static final Logger logger = Logger.getLogger(Level.class.getName());
    private CardDefinition cardDefinition;
    private float cardSize = 1f;
    private float spacing = 0.1f;
    private ArrayList<Card> cards = new ArrayList<Card>();
    private int columns = 0;
    private int rows = 0;
    /**
     * These are the two cards of the current attempt, and both stay set until fireCardClose clears
     * them.
     */
    private Card firstSelection;
    private Card secondSelection;
    private int score = 0;
    private int tries = 0;
    /**
     * This pool holds rows × columns distinct keys from the definition and is shuffled once in the
     * constructor. load takes its first half-card-count entries, so the pool must hold at least
     * that many keys.
     */
    private ArrayList<CardKey> cardKeyList = new ArrayList<CardKey>();
    private boolean paused = false; //Game paused
    private boolean started = false; //Game is started
    /**
     * This is cleared after the second pick so that no third card can be chosen, and fireCardClose
     * sets it again.
     */
    private boolean pickingCards = true; //Game is accepting picked cards
    private boolean gameOver = false;
    /**
     * The timer is reset each time it finishes. time counts how often that has happened since
     * start, and timed games compare that count with getMaximumTime.
     */
    private Timer playTimer = new Timer(100f);
    private int time = 0;
    private MainApplication mainApplication;
    private LevelDefinition levelDefinition;
    private Node parentNode;
    private PlayerListener playerListener;
    private Node rootNode;

    public Level(MainApplication mainApplication, LevelDefinition levelDefinition) {
        this.mainApplication = mainApplication;
        this.levelDefinition = levelDefinition;

        //Setup the card key list
        for (int r = 0; r < levelDefinition.getRows(); r++) {
            for (int c = 0; c < levelDefinition.getColumns(); c++) {
                cardKeyList.add(new CardKey(r, c));
            }
        }
        // Shuffling here means load's first-N slice gives each Level a random subset of keys.
        Collections.shuffle(cardKeyList);

    }

    /**
     * Load the selected level. The level file will be parsed and all the level
     * objects will be loaded.
     */
    public void load(Node parentNode) {
        this.parentNode = parentNode;

        try {

            String levelFileName = levelDefinition.getLevelFile();
            // Only the suffix is checked, and a bad name throws before any scene node is created.
            if (!levelFileName.endsWith(levelExtension)) {
                throw new RuntimeException("Invalid level file format.");
            }

            InputStream stream = null;

            try {
                JmeSystem.getPlatform();
                // Mobile builds read the file under an /assets prefix, and other builds use the
                // path as given.
                if (mainApplication.isMobileApp()) {
                    stream = JmeSystem.getResourceAsStream("/assets" + levelDefinition.getLevelFile());
                } else {
                    stream = JmeSystem.getResourceAsStream(levelDefinition.getLevelFile());
                }

            } catch (UnsupportedOperationException ex) {
                // If the platform query is unsupported, the /assets form of the path is used.
                Logger.getLogger(PlatformGame.class.getName()).log(java.util.logging.Level.INFO, null, ex);
                stream = JmeSystem.getResourceAsStream("/assets" + levelDefinition.getLevelFile());
            }

            // A missing resource on either path stops loading before the scene is touched.
            if (stream == null) {
                throw new RuntimeException("Failed to load level.");
            }

            String line = "";
            ArrayList<String> content = new ArrayList<String>();

            log("Loading level file");
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
                while (true) {
                    line = reader.readLine();
                    if (line == null) {
                        break;
                    } else {
                        content.add(line);
                    }

                }
            }

            log("Reversing level");
            // The lines are reversed so that the last text line becomes row 0 at y = 0. Since y
            // grows with the row index, the first line of the file ends up on top.
            Collections.reverse(content);

            rootNode = new Node(NAME);

            log("Loading the material and card definition");
            Material faceMaterial = mainApplication.getModelManager().getMaterial(levelDefinition.getFaceFile());
            fixTexture(faceMaterial.getParam("ColorMap"));
            
            Material backMaterial = mainApplication.getModelManager().getMaterial(levelDefinition.getBackFile());
            fixTexture(backMaterial.getParam("ColorMap"));
            
            this.cardDefinition = new CardDefinition(faceMaterial, backMaterial, cardSize, levelDefinition.getColumns(), levelDefinition.getRows());

            //Now read the level
            log("Loading level");
            // rows is the line count and columns is the longest line. Lines can differ in length,
            // so these give the bounding grid, not a card count.
            rows = content.size();
            columns = 0;

            for (int r = 0; r < content.size(); r++) {
                String str = content.get(r);

                if (columns < str.length()) {
                    columns = str.length();
                }
                for (int c = 0; c < str.length(); c++) {
                    char block = str.charAt(c);

                    if (block != ' ') {
                        // Cells are cardSize + spacing apart. With the defaults, column 3 of row 2
                        // sits at (3.3, 2.2, 0).
                        Vector3f position = new Vector3f(c * (cardSize + spacing), r * (cardSize + spacing), 0f);
                        log("Position of " + block + " at " + position);

                        // Only '0' makes a card, and other non-space characters are just logged.
                        // Each card starts with a placeholder key that updateFace replaces below.
                        if (block == '0') {
                            Card card = new Card(this, cardDefinition, new CardKey(0, 0));
                            card.getNode().setLocalTranslation(position);
                            card.setName(c + ", " + r);
                            rootNode.attachChild(card.getNode());
                            cards.add(card);

                        }

                    }
                }



            }

            //An odd card out would have no pair, so its cell stays empty
            if (cards.size() % 2 == 1) {
                // The last placed card is dropped, for example 7 cards become 6, so each card
                // later gets exactly one key.
                rootNode.detachChild(cards.remove(cards.size() - 1).getNode());
            }

            //Now select half the amount of cards
            int halfSize = cards.size() / 2;
            log("Half size = " + halfSize);
            ArrayList<CardKey> cardsToUpdate = new ArrayList<CardKey>();
            // This takes the first halfSize keys from the pool already shuffled in the
            // constructor. A layout with more than twice the pool's size in cards would read past
            // its end.
            for (int i = 0; i < halfSize; i++) {
                CardKey cardKey = cardKeyList.get(i);
                log(cardKey.toString());
                cardsToUpdate.add(cardKey);
            }
            cardsToUpdate.addAll(cardsToUpdate); //Double the list so every key makes a pair.
            log("Cards to add = " + cardsToUpdate.size());

            //Now shuffle the cards again
            Collections.shuffle(cardsToUpdate);

            // cardsToUpdate now has exactly cards.size() entries, for example 6 cards give 3 keys
            // and then 6 after doubling. After the shuffle, each key therefore lands on two cards.
            for (int i = 0; i < cards.size(); i++) {
                Card card = cards.get(i);
                CardKey cardKey = cardsToUpdate.get(i);
                card.updateFace(cardKey);

            }

            //Now add the root node to the parent node, only when loaded successfully
            parentNode.attachChild(rootNode);
            // Centering runs after the cards are attached and before the background is added.
            rootNode.center();




            // The per-frame control only advances while the level is started, not paused, not over
            // and still has selectable cards, so pausing freezes the clock.
            rootNode.addControl(new AbstractControl() {
                protected void controlUpdate(float tpf) {
                    if (isStarted() && !isPaused() && !isGameDone() && !gameOver) {

                        playTimer.update(tpf);

                        // The limit is checked before the tick below, so game over fires on the
                        // frame after time reaches the limit. Setting gameOver stops this block
                        // from running again.
                        if (levelDefinition.getGameType() == LevelDefinition.TYPE_TIMED && time >= levelDefinition.getMaximumTime()) {
                            gameOver = true;
                            firePlayerGameOverLister();
                        }

                        //Update the time tick
                        if (playTimer.finished()) {
                            time++;
                            playTimer.reset();
                            fireTimeTickLister();
                        }

                    }
                }

                protected void controlRender(RenderManager rm, ViewPort vp) {
                }
            });
            
            parseBackgroundImage(rootNode, levelDefinition.getBackgroundMaterial());


        } catch (IOException ex) {
            // Only IOException is caught and logged here. The RuntimeExceptions thrown above reach
            // the caller.
            Logger.getLogger(Level.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } 



    }
    
    public void fixTexture(MatParam param) {
        
    }

    /**
     * Returns the number of timer ticks since start.
     */
    public int getTime() {
        return time;
    }

    /**
     * Parse the background image and place it as a quad in the sky bucket
     * behind the level.
     *
     * @param rootNode the node the background is attached to
     * @param materialName the material of the background, or null for none
     */
    public void parseBackgroundImage(Node rootNode, String materialName) {

        if (materialName != null) {
            Material mat = mainApplication.getModelManager().getMaterial(materialName);
            // The quad is 67.2 × 112 and is offset by half its size, so it is centred on the
            // root's origin in x and y and pushed back to z = 100.
            Spatial mesh = loadLayer(mat, 67.2f, 112.0f, new Vector3f(-33.6f, -56.0f, 100f), 1.0f);
            // The Sky bucket is drawn behind the other geometry.
            mesh.setQueueBucket(RenderQueue.Bucket.Sky);
            Node cloudsNode = new Node("SKY BACKGROUND");
            cloudsNode.attachChild(mesh);
            rootNode.attachChild(cloudsNode);
        }


    }

    /**
     * Builds a textured quad whose lower-left corner is at position. scale multiplies the texture
     * coordinates, so 1.0 maps the texture once across the quad.
     */
    private Spatial loadLayer(Material mat, float w, float h, Vector3f position, float scale) {

        Quad quad = new Quad(w, h);
        Geometry geom = new Geometry("QUADLAYER", quad);
        geom.setLocalTranslation(position);
        geom.setMaterial(mat);
        quad.scaleTextureCoordinates(new Vector2f(scale, scale));

        return geom;

    }

    /**
     * Only one listener is held, so a second call replaces the first. Each fire method below does
     * nothing while it is null.
     */
    public void addPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void firePlayerGameOverLister() {
        if (playerListener != null) {
            playerListener.doGameOver();
        }
    }

    public void fireFirstPickLister() {
        if (playerListener != null) {
            playerListener.doFirstPick();
        }
    }

    public void fireSecondPickLister() {
        if (playerListener != null) {
            playerListener.doSecondPick();
        }
    }

    public void fireTimeTickLister() {
        if (playerListener != null) {
            playerListener.doTimeTick(time);
        }
    }

    public void fireLevelDoneLister() {
        if (playerListener != null) {
            playerListener.doLevelDone();
        }
    }

    /**
     * Start the level
     */
    public void start() {
        // This resets the clock and the game-over flag but not score, tries or card state, so
        // restarting a played level keeps those.
        started = true;
        paused = false;
        gameOver = false;
        time = 0;
        playTimer.reset();
    }

    /**
     * Close the level
     */
    public void close() {
        paused = false;
        started = false;
        // rootNode is created in load, so calling close before load throws a NullPointerException.
        rootNode.removeFromParent();
    }
    
    public LevelDefinition getLevelDefinition() {
        return levelDefinition;
    }

    public int getColumns() {
        return columns;
    }

    /**
     * Return the row size of the level
     */
    public int getRows() {
        return rows;
    }

    /**
     * This acts only once both picks are set and both cards report opened. A single open card
     * leaves the state unchanged.
     */
    public void fireCardOpened(Card card) {

        //Check if the card matches any card that is currently opened
        if (firstSelection != null && secondSelection != null && //if more than one card open
                firstSelection.isOpened() && secondSelection.isOpened()) {


            //Now test for matching
            if (firstSelection.isMatch(secondSelection)) {
                fireSelectionMatched();
            } else {
                //Just close the selected cards
                fireSelectionNotMatched();
            }
        }

    }

    /**
     * Check the current level for game done, fires the cards done event.
     */
    public void fireCardClose(Card card) {
        // Clearing both selections and re-enabling picking lets the next pair start.
        firstSelection = null;
        secondSelection = null;
        pickingCards = true;
        
        //Check for game done, all cards are matched
        if (isGameDone()) {
            // isGameDone is true once no card is selectable, which happens after every card has
            // been matched and disabled.
            log("GAME IS DONE, YOU WIN");
            gameOver = true;
            closeCards();
            fireLevelDoneLister();

        } else {
            //Check if game over
            if (!gameOver && levelDefinition.getGameType() == LevelDefinition.TYPE_MOVES && tries >= levelDefinition.getMaximumMoves()) {
                // tries counts single picks, so a limit of 100 allows 50 pairs. The !gameOver test
                // keeps this event from firing twice.
                gameOver = true;
                firePlayerGameOverLister();
            }
        }

    }

    /**
     * Disables both cards for good, adds to the score and animates the cards. It then calls
     * fireCardClose directly to clear the pair and test for a win.
     */
    protected void fireSelectionMatched() {
        firstSelection.setSelectable(false);
        secondSelection.setSelectable(false);

        //Add bonus points for quick selection
        int bonus = 10;
        // For example, picked values 2 and 3 give 10 - 5 = 5 and a bonus of 50. Values 6 and 5
        // give -1, which is raised to 1 for a bonus of 10.
        int timeBonus = 10 - firstSelection.getPicked() - secondSelection.getPicked();
        if (timeBonus <= 0) {
            timeBonus = 1;
        }
        bonus *= timeBonus;

        score += bonus;

        if (playerListener != null) {
            // The listener receives the sum of both cards' picked values.
            playerListener.doSelectionMatch(firstSelection.getPicked() + secondSelection.getPicked());
        }


        //Animation scale
        shakeCard(firstSelection);
        shakeCard(secondSelection);
        
        //Check for done game
        fireCardClose(null);

    }

    protected void shakeCard(final Card card) {
        // Scale is reset first so that each shake starts from full size.
        card.getNode().setLocalScale(1.0f);
        
        //Animation scale down, then back up
        Tween.to(card.getNode(), 2, 0.1f).target(0.8f, 0.8f, 0.8f)
                .setCallback(new TweenCallback() {

            public void onEvent(int i, BaseTween<?> btwn) {
                // This tween starts from the first one's callback, so the scale goes to 0.8 over
                // 0.1 and then back to 1 over another 0.1.
                Tween.to(card.getNode(), 2, 0.1f).target(1f, 1f, 1f)
                    .start(mainApplication.getTweenManager());
            }
        }).start(mainApplication.getTweenManager());
    }

    /**
     * Makes both cards pickable again and hides them. The selections stay set and pickingCards
     * stays false until fireCardClose runs.
     */
    protected void fireSelectionNotMatched() {
        //Update the selections
        firstSelection.setSelectable(true);
        secondSelection.setSelectable(true);

        //Close the cards
        firstSelection.hide();
        secondSelection.hide();

        if (playerListener != null) {
            playerListener.doSelectionMissMatch();
        }


    }

    public void selectCard(Geometry geometry) {
        
        // Picks are ignored before start and while a pair is waiting for its result.
        if (started && pickingCards) {

            Card card = findCard(geometry);

            //Card found
            if (card != null && card.isSelectable()) {
                log("Card was selected = " + card.getName());

                // The first accepted card fills firstSelection, and the second fills
                // secondSelection and blocks picking. Either way the card is made unselectable so
                // it cannot be picked twice.
                if (firstSelection == null) {
                    firstSelection = card;
                    card.setSelectable(false);
                    pickingCards = true;
                    fireFirstPickLister();
                } else if (firstSelection != null && secondSelection == null) {
                    secondSelection = card;
                    card.setSelectable(false);
                    pickingCards = false;
                    fireSecondPickLister();
                }
                // tries is counted per card, not per pair.
                tries++;

                card.show();

            }
        }

    }

    /**
     * Return the card whose node is the parent of the given geometry
     *
     * @param geometry the picked geometry
     * @return the card, or null if none matches
     */
    public Card findCard(Geometry geometry) {

        if (geometry != null) {

            Node parent = geometry.getParent();

            if (parent != null) {

                for (int i = 0; i < cards.size(); i++) {
                    Card c = cards.get(i);
                    // Only geometry whose direct parent is a card's node matches, and deeper
                    // children return null.
                    if (c.getNode().equals(parent)) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Return the score for this match
     */
    public int getScore() {
        return score;
    }

    /**
     * Return the total tries this level has taken
     */
    public int getTries() {
        return tries;
    }

    public MainApplication getApplication() {
        return mainApplication;
    }

    /**
     * Check if level is done
     *
     * @return true if all cards are found
     */
    public boolean isGameDone() {
        boolean allDone = false;

        log("Cards = " + cards.size());
        log("--------------------------------------");

        if (cards != null) {
            // An empty card list counts as done, since nothing in it is selectable.
            allDone = true;

            for (Card card : cards) {
                log("Card: " + card.getCardKey().getColumn() + ", " + card.getCardKey().getRow() + ": selectable=" + card.isSelectable());
                if (card.isSelectable()) {
                    allDone = false;
                }
            }
        }

        return allDone;
    }

    /**
     * How many cards have been found
     */
    public int getFoundCards() {
        int amount = 0;

        if (cards != null) {
            for (Card card : cards) {
                // This counts every unselectable card, including the one or two cards of a pair
                // still in progress.
                if (!card.isSelectable()) {
                    amount++;
                }
            }
        }
        return amount;
    }

    public int getCardCount() {
        int amount = 0;

        if (cards != null) {
            amount = cards.size();
        }

        return amount;
    }

    /**
     * Calls close on every card; the level uses this once it is won.
     */
    protected void closeCards() {
        if (cards != null) {

            for (Card card : cards) {
                card.close();
            }
        }
    }

    protected void log(String message) {
    }
}
