/*
 * Exercises SnakeView's game logic directly. Each draw moves the snake one cell, and touch swipes
 * or changeDirection steer it. A GameListener records every callback as text in events, so the
 * order of scoring, crashes, level changes and game over can be compared. The view is laid out at
 * 400 by 400; the head starts at 200,200 and moves 40 pixels per step.
 */
package chat.gonzalez.michael.alan.com.chatinsite.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnakeViewTest {
    private final List<String> events = new ArrayList<>();
    private SnakeView snake;
    private Canvas canvas;

    @Before
    public void setUp() {
        snake = new SnakeView(RuntimeEnvironment.getApplication(), null);
        snake.layout(0, 0, 400, 400);
        canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        snake.setCallback(new GameListener() {
            public void onScoreChanged(boolean scored, int score, int level) {
                events.add("score " + score + " level " + level);
            }

            public void onCrash() {
                events.add("crash");
            }

            public void onLevelUp(int nextLevel, int score) {
                events.add("level up " + nextLevel);
            }

            public void onFoodEaten() {
                events.add("eaten");
            }

            public void onGameOver(int level, int score) {
                events.add("game over " + level + " " + score);
            }
        });
    }

    /** One timer tick: the view is drawn and the snake takes a step. */
    private void step() {
        // Drawing is what advances the game, so each step() is exactly one move.
        snake.draw(canvas);
    }

    @Test
    public void swipesSteerTheSnakeButNeverBackwards() {
        // A rightward swipe moves the head from x 200 to 240.
        swipe(100, 100, 300, 110);
        step();
        assertEquals(240f, snake.head.posX, 0);
        assertNotNull(snake.food);

        // Direction 3 would reverse the snake, so it is ignored and the head goes on to 280.
        snake.changeDirection(3);
        step();
        assertEquals(280f, snake.head.posX, 0);

        // A downward swipe turns the snake: x stays at 280 while y goes from 200 to 240.
        swipe(100, 100, 110, 300);
        step();
        assertEquals(280f, snake.head.posX, 0);
        assertEquals(240f, snake.head.posY, 0);

        // After this shorter drag the snake is still heading down, reaching y 280.
        swipe(100, 100, 120, 130);
        step();
        assertEquals(280f, snake.head.posY, 0);
    }

    private void swipe(float fromX, float fromY, float toX, float toY) {
        // A swipe is an ACTION_DOWN at the start point followed by an ACTION_UP at the end point.
        snake.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        snake.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void eatingGrowsAndScoresByLevel() {
        snake.changeDirection(2);
        // Food placed one cell ahead is eaten on the next step. The body grows by one cell at the
        // head's old spot, x 200, and the score reaches 10.
        snake.food = snake.new Cuadro(240, 200);
        step();
        assertEquals(1, snake.body.size());
        assertEquals(200f, snake.body.get(0).posX, 0);
        assertEquals("[eaten, score 10 level 1]", events.toString());

        // At level 2 the next food adds 30, taking the score from 10 to 40.
        snake.level = 2;
        snake.food = snake.new Cuadro(280, 200);
        step();
        assertEquals(2, snake.body.size());
        assertEquals(40, snake.score);
    }

    @Test
    public void theSeventhFoodRaisesTheLevel() {
        snake.changeDirection(2);
        // With six already eaten, one step raises the level to 1, resets the counter to 0 and sets
        // the timer interval to 275.
        snake.foodEaten = 6;
        step();
        assertEquals(1, snake.level);
        assertEquals(275, shadowOf(snake.timer).getCountDownInterval());
        assertEquals(0, snake.foodEaten);
        assertTrue(events.contains("level up 1"));
    }

    @Test
    public void headingIntoAWallCrashesAndEndsTheGame() {
        snake.changeDirection(2);
        step();
        // From x 360, the next step would reach the 400 edge, so the game reports a crash and the
        // head stays put.
        snake.head.posX = 360;
        snake.score = 50;
        step();
        assertEquals("[crash]", events.toString());
        assertEquals(360f, snake.head.posX, 0);

        // Backdating the crash by three seconds lets the next swipe and step end the game. That
        // reports level 0 and score 50, then restarts with the head at 200 and the score at 0.
        snake.explosionStart = System.currentTimeMillis() - 3000;
        swipe(100, 100, 300, 100);
        step();
        assertEquals("[crash, game over 0 50]", events.toString());
        assertEquals(200f, snake.head.posX, 0);
        assertEquals(0, snake.score);
    }

    @Test
    public void runningIntoItselfCrashes() {
        snake.changeDirection(1);
        step();
        // A body cell on the head's own square turns the next step into a crash.
        snake.body.add(snake.new Cuadro(snake.head.posX, snake.head.posY));
        step();
        assertEquals("[crash]", events.toString());
    }
}
