/*
 * Robolectric tests that drive each car screen through its tapped projector, its arrows, its back
 * key and its banner. tapProjector starts a screen and checks its animation and arrows. tapArrow
 * then checks the screen's AnimationSound, reading its player field directly, and checks which
 * screen the tapped arrow opens and whether the car screen finishes. Each car test runs the two
 * helpers in that order.
 */
package com.da.driving.bmx.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class CarScreensTest {

	/**
	 * Runs before each test, so every screen built later can create its players.
	 */
	@Before
	public void knowEveryRawSound() {
		// host setup: Robolectric plays no media it has no information for
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	/** Starts the screen and taps its projector: the car's animation runs and both arrows show. */
	private <T extends Activity> T tapProjector(Class<T> screen, int projectorId, int animationId,
			int framesId, int backId, int nextId) {
		// setup() takes the activity through create, start, postCreate, resume and visible before
		// any view is read.
		T car = Robolectric.buildActivity(screen).setup().get();
		// The next arrow must stay hidden until the projector has been tapped.
		assertEquals(View.INVISIBLE, car.findViewById(nextId).getVisibility());
		car.findViewById(projectorId).performClick();
		View face = car.findViewById(animationId);
		// getCreatedFromResId tells which drawable resource the background was inflated from, so
		// the wrong frames fail here even if an animation runs.
		assertEquals(framesId, shadowOf(face.getBackground()).getCreatedFromResId());
		assertTrue(((AnimationDrawable) face.getBackground()).isRunning());
		assertEquals(View.VISIBLE, car.findViewById(backId).getVisibility());
		assertEquals(View.VISIBLE, car.findViewById(nextId).getVisibility());
		return car;
	}

	/** The car's sound plays until the arrow is tapped; the arrow stops it and opens the screen. */
	private void tapArrow(Activity car, AnimationSound sound, int rawId, int arrowId,
			Class<? extends Activity> opened, boolean finishes) {
		// Ties the player to the expected raw resource before checking that it plays.
		assertEquals(rawId, shadowOf(sound.player).getSourceResId());
		assertTrue(sound.player.isPlaying());
		car.findViewById(arrowId).performClick();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(sound.player).getState());
		// getNextStartedActivity removes the intent it returns, so each call sees only the start
		// made since the previous one.
		assertEquals(opened.getName(),
				shadowOf(car).getNextStartedActivity().getComponent().getClassName());
		// The expected value differs by screen: Car1 and Car5 are expected to stay open after the
		// arrow, the rest to finish.
		assertEquals(finishes, car.isFinishing());
	}

	@Test
	public void car1PlaysFace1xThenNextOpensCar2() {
		Car1 car = tapProjector(Car1.class, R.id.projector, R.id.animation, R.drawable.face1x,
				R.id.arrow_back1, R.id.arrow_next1);
		tapArrow(car, car.sound1, R.raw.sound1, R.id.arrow_next1, Car2.class, false);
	}

	@Test
	public void car2PlaysFace2xThenBackOpensCar7AndNextOpensCar3() {
		Car2 car = tapProjector(Car2.class, R.id.projector2, R.id.animation2, R.drawable.face2x,
				R.id.arrow_back2, R.id.arrow_next2);
		// This arrow finishes the screen, so a fresh Car2 is built below before the next arrow is
		// tried.
		tapArrow(car, car.asound, R.raw.sound2, R.id.arrow_back2, Car7.class, true);

		car = tapProjector(Car2.class, R.id.projector2, R.id.animation2, R.drawable.face2x,
				R.id.arrow_back2, R.id.arrow_next2);
		tapArrow(car, car.asound, R.raw.sound2, R.id.arrow_next2, Car3.class, true);
	}

	@Test
	public void car3PlaysFace3xThenNextOpensCar4() {
		Car3 car = tapProjector(Car3.class, R.id.projector3, R.id.animation3, R.drawable.face3x,
				R.id.arrow_back3, R.id.arrow_next3);
		tapArrow(car, car.sound1, R.raw.sound3, R.id.arrow_next3, Car4.class, true);
	}

	@Test
	public void car4PlaysFace4xThenNextOpensCar6() {
		Car4 car = tapProjector(Car4.class, R.id.projector4, R.id.animation4, R.drawable.face4x,
				R.id.arrow_back4, R.id.arrow_next4);
		tapArrow(car, car.sound1, R.raw.sound4, R.id.arrow_next4, Car6.class, true);
	}

	@Test
	public void car5PlaysCar1ThenNextOpensSelectCar() {
		// Car5 is expected to show the car1 frames and play sound2.
		Car5 car = tapProjector(Car5.class, R.id.projector5, R.id.animation5, R.drawable.car1,
				R.id.arrow_back5, R.id.arrow_next5);
		tapArrow(car, car.sound1, R.raw.sound2, R.id.arrow_next5, SelectCar.class, false);
	}

	@Test
	public void car6PlaysFace5xThenNextOpensSelectCar() {
		// Car6 shares Car5's view ids but expects face5x, and unlike Car5 it must finish.
		Car6 car = tapProjector(Car6.class, R.id.projector5, R.id.animation5, R.drawable.face5x,
				R.id.arrow_back5, R.id.arrow_next5);
		tapArrow(car, car.sound1, R.raw.sound2, R.id.arrow_next5, SelectCar.class, true);
	}

	@Test
	public void car7PlaysFace1xThenNextOpensCar2() {
		// Car7 uses Car1's ids and resources and opens Car2 as Car1 does, but it must finish.
		Car7 car = tapProjector(Car7.class, R.id.projector, R.id.animation, R.drawable.face1x,
				R.id.arrow_back1, R.id.arrow_next1);
		tapArrow(car, car.sound1, R.raw.sound1, R.id.arrow_next1, Car2.class, true);
	}

	@Test
	public void backKeyFinishesBeforeAndAfterTheSoundStarted() {
		// Back before the projector is tapped must finish the screen and start no other.
		Car3 silent = Robolectric.buildActivity(Car3.class).setup().get();
		silent.onBackPressed();
		assertTrue(silent.isFinishing());
		assertNull(shadowOf(silent).getNextStartedActivity());

		Car3 playing = tapProjector(Car3.class, R.id.projector3, R.id.animation3,
				R.drawable.face3x, R.id.arrow_back3, R.id.arrow_next3);
		// Once the sound plays, back must also stop the player.
		playing.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(playing.sound1.player).getState());
		assertTrue(playing.isFinishing());
	}

	@Test
	public void everyCarScreenShowsItsBanner() {
		for (Class<? extends Activity> screen : List.of(Car1.class, Car2.class,
				Car3.class, Car4.class, Car5.class, Car6.class, Car7.class)) {
			Activity car = Robolectric.buildActivity(screen).setup().get();
			View banner = car.findViewById(R.id.adView1);
			// The screen's simple name is the failure message; isShown is true only if the banner
			// and all its ancestors are visible.
			assertTrue(screen.getSimpleName(), banner instanceof AdView && banner.isShown());
			// A zero height would mean the layout left the banner no room even though it is
			// visible.
			assertFalse(banner.getHeight() == 0);
		}
	}
}
