package com.valratro.michael.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.config.ArrayResourceIds;
import app.common.core.res.DrawableResourceIds;

/**
 * Image view that cycles through the drawable ids of a typed array, showing each frame for
 * frameDelay ms.
 */
public class gifView extends AppCompatImageView {
    private int[] frameIds; //ids de recursos en /res/drawable
    private int frameDelay = 200;//tiempo entre frames
    private Context context;
    private int frameIndex; //indice del frame actual
    private long lastFrameTime = System.currentTimeMillis(); //momento en que se mostro el ultimo frame
    private boolean inBlucle = true;

    //constructor

    public gifView(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;

        loadFrames(ArrayResourceIds.array_for_gifvie);

    }

    //carga los id de recursos en el array
    private void loadFrames(int framesArrayId){
        frameIndex = 0;
        TypedArray framesId = getResources().obtainTypedArray(framesArrayId);
        frameIds = new int[framesId.length()];

        //pasa los id's de framesId a frameIds
        for(int i=0; i < framesId.length(); i++){
            //valor por defecto si el recurso no existe
            frameIds[i] = framesId.getResourceId(i,DrawableResourceIds.an_ic_check_off);
        }
        framesId.recycle();
        lastFrameTime=System.currentTimeMillis();
        this.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }

    //metodo donde ocurre nuestra animacion
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        //comparamos tiempo actual con el tiempo del frame mas frameDelay
        if(System.currentTimeMillis()>lastFrameTime+frameDelay && inBlucle) {

            frameIndex++;
            lastFrameTime = System.currentTimeMillis();

            // After the last frame it wraps to the first. The array must hold at least one frame.
            if (frameIndex == frameIds.length) {
                if(inBlucle){
                    frameIndex=0;
                }else{
                    frameIndex--;
                }
            }
            // por cada frame del array creamos un drawable y lo establecemos
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop, drawables are resolved against the context theme.
                this.setImageDrawable(getResources().getDrawable(frameIds[frameIndex],context.getTheme()));
            }else{
                this.setImageDrawable(getResources().getDrawable(frameIds[frameIndex]));
            }
        }
        //redibuja imageview
        invalidate();
    }

    public void setArray(int arrayFrame){
        loadFrames(arrayFrame);
    }

    public void setInBlucle(boolean imBl){
        inBlucle = imBl;
    }
    public void setTime(int t){
        frameDelay = t;
    }


}
