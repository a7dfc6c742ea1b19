/*
 * Runs a swipe-controlled snake game inside a custom View. Once startTimer creates a GameTimer,
 * each tick invalidates the view. Every onDraw then either advances the game one step through
 * moveSnake or, after a crash, waits two seconds before resetting and reporting game over, and
 * then paints the frame with drawGame. Swipes end in changeDirection, which sets the per-tick
 * offsets dx and dy that moveSnake applies. The canvas field is captured at the top of onDraw and
 * read by hasCollided, drawGame and crash, so those run only after a draw has begun. Eating food
 * adds a segment and score, and every six foods raise the level, which restarts the timer with a
 * shorter interval from speeds.
 */
package chat.gonzalez.michael.alan.com.chatinsite.game;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;

import com.chatinsite.qro.R;

import app.ui.helper.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class SnakeView extends View {

    Resources resources = getResources();
    /**
     * The bitmaps are decoded once per view instance as its fields initialize, and scaled to 40 by
     * 40 px to match cellSize.
     */
    Bitmap explosionBitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_explosion);
    Bitmap bugBitmap = BitmapFactory.decodeResource(resources, R.drawable.bug_une);
    Bitmap scaledBugBitmap = Bitmap.createScaledBitmap(bugBitmap, 40, 40, false);
    Bitmap headTwoBitmap = BitmapFactory.decodeResource(resources, R.drawable.snakeheaddos);
    Bitmap headBitmap = BitmapFactory.decodeResource(resources, R.drawable.snakehead);
    Bitmap scaledHeadTwo = Bitmap.createScaledBitmap(headTwoBitmap, 40, 40, false);
    Bitmap scaledHead = Bitmap.createScaledBitmap(headBitmap, 40, 40, false);
    /**
     * This is the head frame that is actually drawn; it starts as the unrotated second head image
     * and rotateHead replaces it on every move.
     */
    Bitmap rotatedHead = Bitmap.createScaledBitmap(headTwoBitmap, 40, 40, false);
    boolean crashed = false;
    Canvas canvas = null;
    /**
     * Segments trailing the head, index 0 nearest it; moveSnake shifts their coordinates in place
     * each step.
     */
    List<Cuadro> body = new ArrayList<>();
    /**
     * Null until the first moveSnake places it, and null again briefly when eaten, before the same
     * move picks a new spot.
     */
    Cuadro food = null;
    /**
     * Top-left pixel of the head; 200 is five cells, so the head stays on the same 40 px grid as
     * the food positions.
     */
    Cuadro head = new Cuadro(200, 200);
    int cellSize = 40;
    /**
     * Pixels moved per tick on each axis, either 0 or plus or minus cellSize; when both are 0 the
     * snake stands still.
     */
    int dx = 0;
    int dy = 0;
    /**
     * Axis of the last real move, 'X' or 'Y', or 'N' after a crash; changeDirection refuses turns
     * along this axis, and the initial default char blocks nothing.
     */
    char direction;
    int score = 0;
    int colorRed = getContext().getResources().getColor(R.color.red);
    int colorGreen = getContext().getResources().getColor(R.color.green);
    int colorBlue = getContext().getResources().getColor(R.color.blue);
    int colorYellow = getContext().getResources().getColor(R.color.yellow);
    int colorMagenta = getContext().getResources().getColor(R.color.magenta);
    int colorWhite = getContext().getResources().getColor(R.color.white);
    int[] foodColors  = {colorRed, colorGreen, colorBlue, colorYellow, colorMagenta};
    /**
     * drawGame fills the body segments with this colour; the food itself is drawn as a bitmap.
     */
    int foodColor = colorGreen;
    float touchStartX = 0;
    float touchStartY = 0;
    /**
     * Tick interval in ms, indexed by level; level 0 ticks every 300 ms, and level never goes past
     * index 13, the 50 ms entry.
     */
    int[] speeds = {300, 275, 250, 225, 200, 175, 170, 165, 160, 155, 145, 120, 100, 50};
    CountDownTimer timer = null;
    GameListener listener;
    /**
     * System time of the last crash; onDraw resets the game once more than 2000 ms have passed
     * since then.
     */
    long explosionStart = 0;
    int level = 0;
    int foodEaten = 0;
    /**
     * moveSnake levels up only when foodEaten exceeds this value, so six foods are needed per
     * level.
     */
    int foodPerLevel = 5;

    public SnakeView(Context context, AttributeSet attrs){
        super(context,  attrs);

    }

    /**
     * Tests the head where it is, before this tick's move: first against every body segment, then
     * against the edges. An edge counts if the head is already outside, or sits on the border row
     * or column while still heading out, so the crash comes before the head leaves the screen; for
     * example, posY 0 with dy -40 sets up.
     */
    private Boolean hasCollided(){

        for(int i = 0; i < body.size(); i++){
            if(head.posX == body.get(i).posX
                    && head.posY == body.get(i).posY){
                return true;
            }
        }

        boolean up = ((head.posY < 0)||((head.posY <= 0)&&(dy == -cellSize)));
        boolean down = ((head.posY > getHeight())||((head.posY >= (getHeight() - cellSize))&&(dy == cellSize)));
        boolean left = ((head.posX < 0)||((head.posX <= 0)&&(dx == -cellSize)));
        boolean right = ((head.posX > canvas.getWidth())||((head.posX >= (canvas.getWidth() -cellSize))&&(dx == cellSize)));
        if (up
                || down
                || right
                || left){
            return true;
        }

        return false;
    }

    /**
     * Paint order matters: head, then body, then food, and the explosion last so that it covers
     * the head while crashed.
     */
    private void drawGame(){

        canvas.drawBitmap(rotatedHead, head.posX, head.posY, new Paint());

        for(Cuadro cell: body){
            drawCell(canvas, cell, foodColor);
        }

        // Relies on food having been placed by an earlier or the current moveSnake.
        canvas.drawBitmap(scaledBugBitmap, food.posX, food.posY, new Paint());


        if(crashed) {
            canvas.drawBitmap(explosionBitmap, head.posX, head.posY, new Paint());
        }

    }

    /**
     * Freezes the snake by zeroing dx and dy, while the timer keeps ticking so onDraw can time the
     * two-second explosion from explosionStart. Setting direction to 'N' lets the first swipe of
     * the next game choose any way.
     */
    private void crash(){
        crashed = true;
        listener.onCrash();
        canvas.drawBitmap(explosionBitmap, head.posX, head.posY, new Paint());
        dx = 0;
        dy = 0;
        direction = 'N';
        explosionStart = System.currentTimeMillis();
    }

    private void pickFoodColor(){

        // Passes the bounds 0 and foodColors.length - 1 to AppUtils.randomInt and uses the result
        // as an index.
        int index = AppUtils.randomInt(0, foodColors.length - 1);

        foodColor = foodColors[index];


    }

    /**
     * Replaces any running timer with one whose duration is Long.MAX_VALUE, so in practice only
     * the tick interval speeds[level] matters; call it after level changes.
     */
    private void startTimer(){

        if(timer != null){
            timer.cancel();
        }
        timer = new GameTimer(this, Long.MAX_VALUE, speeds[level]);
        timer.start();

    }

    /**
     * Runs one game step, with the collision test before the move, so a crash leaves the head
     * where it was. The tail's old position is saved before the shift so that a segment eaten this
     * step can grow there. Example: with head (200,200), body [(160,200)] and dx 40, lastX is 160,
     * body[0] becomes (200,200) and the head moves to (240,200); if food was at (240,200), the
     * body becomes [(200,200),(160,200)].
     */
    private void moveSnake(){


        if(hasCollided()){
            crash();

            return;
        }

        if(foodEaten > foodPerLevel) {
            // Capping level at speeds.length - 1 keeps speeds[level] in range; at the cap
            // foodEaten is not reset, so this check keeps passing without effect.
            if (level < speeds.length - 1) {

                pickFoodColor();

                // The listener gets the new level number before the field is incremented.
                listener.onLevelUp(level +1, score);
                level++;
                // Started after the level rises, so the new level's speed is used.
                startTimer();
                foodEaten = 0;
            }
        }

        float lastX = 0;
        float lastY = 0;

        if(body.size()>=1){
            lastX = body.get(body.size() - 1).posX;
            lastY = body.get(body.size() - 1).posY;
        }else{
            lastX = head.posX;
            lastY = head.posY;
        }

        // Shifting from the tail forward lets each segment take its predecessor's old position
        // before that position is overwritten.
        for(int i = body.size() -1; i >= 1; i--){
            body.get(i).posX = body.get(i-1).posX;
            body.get(i).posY = body.get(i-1).posY;
        }

        if(body.size() > 0) {
            body.get(0).posX = head.posX;
            body.get(0).posY = head.posY;
        }

        head.posX+= dx;
        head.posY+= dy;

        // direction records only real movement, so a snake standing still keeps its previous axis.
        if(dx != 0){
            direction = 'X';
        }else if(dy != 0){
            direction = 'Y';
        }

        // Exact float equality works because head and food both sit on the 40 px grid; the eating
        // step shows scaledHead and every other step shows scaledHeadTwo.
        if((food != null)&&(head.posX == food.posX && head.posY == food.posY)){
            food = null;

            rotateHead(getAngle(), scaledHead);// this is the desired angle to turn it to
            addSegment(lastX, lastY);

        }else{
            rotateHead(getAngle(), scaledHeadTwo);
        }

        // Places food on the first move and after each meal, away from the cells the snake
        // occupies.
        if(food == null){
            food = getFoodPosition();
        }

    }

    /**
     * Maps the movement to a bitmap rotation: right -90, left 90, up 180, and down or standing
     * still 0.
     */
    private int getAngle(){

        if(dx > 0){
            return -90;
        }else if(dx < 0){
            return 90;
        }else if(dy > 0){
            return 0;
        }if(dy < 0){
            return 180;
        }

        return 0;

    }

    /**
     * Draws random grid cells until one is neither on the snake nor past the view's width or
     * height.
     */
    private Cuadro getFoodPosition(){

        Cuadro position = null;
        boolean snakeSet = false;

        while (!snakeSet) {

            position = new Cuadro(getRandomX(), getRandomY());
            snakeSet = true;

            if(isOnSnake(position)){
                snakeSet = false;
            }
            if(position.posX > getWidth()||position.posY > getHeight()){
                snakeSet = false;
            }

        }

        return position;
    }

    /**
     * Passes 0 and getWidth()/cellSize to AppUtils.randomInt and scales the result to pixels; a
     * spot within 40 px of the right edge moves back one cell so the 40 px bug fits. Example:
     * width 1080 with index 27 gives 1080, which becomes 1040.
     */
    private float getRandomX(){

        float random = cellSize * (AppUtils.randomInt(0, getWidth()/cellSize));
        if(random >= getWidth() - 40){
            random = random - cellSize;
        }
        return random;
    }

    /**
     * Works like getRandomX, on the vertical axis against getHeight.
     */
    private float getRandomY(){

        float random = cellSize * (AppUtils.randomInt(0, getHeight()/cellSize));
        if(random >= getHeight() - 40){
            random = random - cellSize;
        }
        return random;
    }

    /**
     * Nulling the field lets the next swipe start a fresh timer in onTouchEvent.
     */
    public void stopTimer(){
        if(timer != null){
            timer.cancel();
        }

        timer = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (timer != null) {
                timer.cancel();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas){

        super.onDraw(canvas);
            this.canvas = canvas;

            if(crashed){

                long now = System.currentTimeMillis();
                // The explosion keeps drawing for two seconds, which at level 0's 300 ms ticks is
                // about seven frames before the reset.
                if(explosionStart + 2000 < now) {
                    //update score

                    listener.onGameOver(level, score);
                    crashed = false;

                    score = 0;
                    head.posX = 200;
                    head.posY = 200;
                    dx = 0;
                    dy = 0;
                    foodEaten = 0;
                    level = 0;
                    body.clear();
                    // Cancelling and nulling the timer halts the game, and the next swipe's
                    // ACTION_UP calls startTimer again at level 0 speed.
                    timer.cancel();
                    timer = null;
                }
            }else{
                moveSnake();
            }


            this.drawGame();

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh){
        super.onSizeChanged(w, h, oldw, oldh);

        // Before the first draw the canvas is null, and the first moveSnake places the food
        // instead; after that, the food is re-placed to fit the new size.
        if(canvas != null) {

            food = getFoodPosition();

            invalidate();
        }
    }

    /**
     * ACTION_DOWN stores the start point and ACTION_UP compares it with the end point. The axis
     * with the larger travel wins, with ties going vertical, and the travel must exceed 50 px.
     * Example: a swipe from (100,100) to (180,120) moves 80 across and 20 down, so it is a right
     * swipe, code 2.
     */
    public boolean onTouchEvent(MotionEvent event){
        switch(MotionEventCompat.getActionMasked(event)){
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getAxisValue(MotionEvent.AXIS_X);
                touchStartY = event.getAxisValue(MotionEvent.AXIS_Y);
                return true;

            case MotionEvent.ACTION_UP:
                float touchEndX = event.getAxisValue(MotionEvent.AXIS_X);
                float touchEndY = event.getAxisValue(MotionEvent.AXIS_Y);

                // A swipe also starts the game when no timer exists, as at first launch or after
                // game over.
                if(timer == null) {
                    startTimer();
                }

                if(Math.abs(touchStartX - touchEndX) > Math.abs(touchStartY - touchEndY)){
                    if(touchEndX > touchStartX){
                        //moving right
                        if(touchEndX - touchStartX > 50){
                            this.changeDirection(2);
                        }
                    }else{
                        //moving left
                        if(touchStartX - touchEndX > 50){
                            this.changeDirection(3);
                        }
                    }

                }else {
                    // Screen y grows downward, so a larger end y means a downward swipe, code 1.
                    if (touchEndY > touchStartY) {
                        if (touchEndY - touchStartY > 50) {
                            this.changeDirection(1);
                        }
                    } else {
                        if (touchStartY - touchEndY > 50) {
                            this.changeDirection(0);
                        }
                    }
                }
                return true;

            default:

        }

        return super.onTouchEvent(event);
    }

    public void setCallback(GameListener listener){

        this.listener = listener;
    }

    /**
     * Codes are 0 up, 1 down, 2 right and 3 left, and any other code is ignored. A turn is refused
     * when it lies on the axis of the last move, so a snake moving along x accepts only up or
     * down.
     */
    public void changeDirection(int direction){

        switch(direction){
            case 0: //up
                if(this.direction != 'Y') {
                    this.dx = 0;
                    this.dy = -cellSize;
                }
                break;

            case 1: //down
                if(this.direction != 'Y') {
                    this.dx = 0;
                    this.dy = cellSize;
                }
                break;

            case 2: //right
                if(this.direction != 'X') {
                    this.dx = cellSize;
                    this.dy = 0;
                }
                break;

            case 3: //left
                if(this.direction != 'X') {
                    this.dx = -cellSize;
                    this.dy = 0;
                }

                break;

            default:
        }
    }

    /**
     * Rotates a copy of the given bitmap; quarter turns of the square 40 px images keep their
     * size, so drawing at the head position stays aligned.
     */
    public void rotateHead(int degree, Bitmap bitmap){

        Matrix matrix = new Matrix();
        matrix.postRotate(degree);

        rotatedHead = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

    }

    /**
     * Checks the head as well as the body, so new food never lands under the head.
     */
    private boolean isOnSnake(Cuadro pos){
        for(Cuadro cell: body){
            if(pos.posX == cell.posX && pos.posY == cell.posY){
                return true;
            }
        }
        if(pos.posX == head.posX && pos.posY == head.posY){
            return true;
        }
        return false;
    }

    /**
     * Score grows by (level + 1) * 10, for example 10 at level 0 and 30 at level 2; foodEaten
     * feeds the level-up check in moveSnake.
     */
    private void addSegment(float x, float y){
        listener.onFoodEaten();
        score+=((level + 1) * 10);
        listener.onScoreChanged(true, score, level +1);
        body.add(new Cuadro(x, y));
        foodEaten++;
    }

    /**
     * A null cell is skipped; otherwise a cellSize square is filled from the cell's top-left
     * corner.
     */
    private void drawCell(Canvas canvas, Cuadro cell, int color){
        if(cell != null){
            Paint p = new Paint();
            p.setColor(color);
            canvas.drawRect(new RectF(cell.posX, cell.posY, cell.posX + cellSize, cell.posY + cellSize), p);
        }
    }

    /**
     * Mutable pixel position of a grid cell's top-left corner; moveSnake changes instances in
     * place rather than replacing them.
     */
    class Cuadro{
        public float posX;
        public float posY;
        public Cuadro(float x, float y){
            posX = x;
            posY = y;
        }
    }

}
