/*
 * Splash screen that shows its layout and at once opens another activity chosen by class name. The
 * default target comes from the activity_start_from_splash string. An incoming ToActivity extra
 * overrides it only when activities_from_splash lists that name. The other extras are passed on to
 * the target. The splash finishes only after a successful start; an empty or unknown name shows a
 * toast and leaves the splash open.
 */
package com.valratro.michael.base.view;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.Arrays;

import app.base.common.config.Layouts;
import app.base.common.config.Strings;

/**
 * Clase base loading para la app, donde cada consumidor debe agregar su layout activity_splash con su logo y agregar en sus string la clave activity_start_from_splash con la actividad a abrir despues
 */


public class SplashActivity extends androidx.appcompat.app.AppCompatActivity{
	
	private boolean launched;

	public SplashActivity(){
		launched = false;
	}

	private void launchTargetActivity(){
		String target = getString(Strings.activity_start_from_splash);
		Bundle extras = null;
		if(getIntent()!=null) {
			Intent i = getIntent();
			extras = i.getExtras();
			if(extras!=null && extras.containsKey("ToActivity")){
				// The splash is exported, so only the screens listed in activities_from_splash are opened this way.
				String requested = extras.getString("ToActivity","");
				// For example, a ToActivity naming a class that is not in the array is ignored,
				// and the default target is used.
				if(Arrays.asList(getResources().getStringArray(Strings.activities_from_splash)).contains(requested)) target = requested;
				// Removing the key keeps ToActivity out of the extras passed to the target.
				extras.remove("ToActivity");
				getIntent().replaceExtras(new Bundle());
			}
		}
		if( "".equals(target)){
			Toast.makeText(this,"Olvidaste setear en tus string la clave 'activity_start_from_splash' para saber a que actividad enviar despues", Toast.LENGTH_LONG).show();
		}else {
				try {
				// target must be a fully qualified class name, or the toast below is shown.
				Class<?> activityClass = Class.forName(target);
				Intent goToAccount = new Intent(this, activityClass);
				if(extras!=null) goToAccount.putExtras(extras);
				startActivity(goToAccount);
				// finish is reached only after startActivity succeeds, which drops the splash from
				// the back stack.
				finish();
			} catch (ClassNotFoundException e) {
				Toast.makeText(this,"No se encontro la actividad '" + target + "' setea una actividad correcta", Toast.LENGTH_LONG).show();
			}
		}
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_splash);
        launchTargetActivity();
    }
}
