/*
 * Ticks the snake game: every interval it invalidates the owning SnakeView so onDraw runs the next
 * step, and when it finishes it restarts itself.
 */
package chat.gonzalez.michael.alan.com.chatinsite.game;

import android.os.CountDownTimer;

class GameTimer extends CountDownTimer {

    final SnakeView view;

    GameTimer(SnakeView owner, long startTime, long interval){
        super(startTime, interval);
        view = owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
            view.invalidate();
    }

    @Override
    public void onFinish() {
        start();
    }
}
