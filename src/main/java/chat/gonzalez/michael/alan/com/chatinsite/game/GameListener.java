/*
 * Callbacks that SnakeView fires for score changes, crashes, level-ups, eaten food and game over.
 */
package chat.gonzalez.michael.alan.com.chatinsite.game;

public interface GameListener {
    void onScoreChanged(boolean scored, int score, int level);
    void onCrash();
    void onLevelUp(int nextLevel, int score);
    void onFoodEaten();
    void onGameOver(int level, int score);
}
