/*
 * Launcher activity that shows the select_car layout full screen and, on a tap of any of its seven
 * buttons, starts the matching car screen. onCreate sets up the window, inflates the layout and
 * registers this activity as the one click listener for every button; onClick then chooses the
 * screen by the tapped view's id.
 */
package com.da.driving.bmx.simulator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

/**
 * The launcher screen: one button per car screen, each opening that screen.
 */
public class SelectCar extends Activity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		// requestWindowFeature must come before setContentView, or Android throws; that is why the
		// window is set up first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.select_car);

		// One shared listener means each button is told apart only by its id in onClick.
		findViewById(R.id.button_car1).setOnClickListener(this);
		findViewById(R.id.button_car2).setOnClickListener(this);
		findViewById(R.id.button_car3).setOnClickListener(this);
		findViewById(R.id.button_car4).setOnClickListener(this);
		findViewById(R.id.button_car5).setOnClickListener(this);
		findViewById(R.id.button_car6).setOnClickListener(this);
		findViewById(R.id.button_car7).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// No case calls finish, so SelectCar stays below the started screen in the back stack.
		switch (v.getId()) {
		case R.id.button_car1:
			startActivity(new Intent(SelectCar.this, Car1.class));
			break;
		case R.id.button_car2:
			startActivity(new Intent(SelectCar.this, Car2.class));
			break;
		case R.id.button_car3:
			startActivity(new Intent(SelectCar.this, Car3.class));
			break;
		case R.id.button_car4:
			startActivity(new Intent(SelectCar.this, Car4.class));
			break;
		case R.id.button_car5:
			startActivity(new Intent(SelectCar.this, Car5.class));
			break;
		case R.id.button_car6:
			startActivity(new Intent(SelectCar.this, Car6.class));
			break;
		case R.id.button_car7:
			startActivity(new Intent(SelectCar.this, Car7.class));
			break;

		// Ids other than the seven buttons start nothing.
		default:
			break;
		}
	}
}
