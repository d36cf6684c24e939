/*
 * Hosts the game. onCreate loads sound effects into a SoundPool and builds a full-screen OpenGL
 * view whose renderer and view share one MyManageThread. It then layers ad banners over that view,
 * starts the thread and has it read saved data. Lifecycle callbacks forward pause and resume to
 * the ads, the thread and the GL view, and the back key is first offered to the thread. The
 * activity exposes itself through MyGlobal.mainActivity and offers read and write helpers for
 * app-private files, plus calls that show the policy page and full-screen ads.
 */
package com.seldaro.jugglergirlthree;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class MainActivity extends Activity {
	MyGLSurfaceView mGlSurfaceView;
	private LinearLayout mImobileBannerLayout;
	private AdView mAdView;
	MyManageThread mManageThread;
	/**
	 * These are indices into mSound; LEVERPREMIRE and OMEDETO are loaded from the same raw
	 * resource.
	 */
	public static final int FANFARE = 0;
	public static final int LEVERON = 1;
	public static final int LEVERORANGE = 2;
	public static final int LEVERGRAPE = 3;
	public static final int LEVERCHERRY = 4;
	public static final int LEVERPIERO = 5;
	public static final int LEVERREMON = 6;
	public static final int LEVERNANI = 7;
	public static final int LEVERPREMIRE = 8;
	public static final int LEVERBAR = 9;
	public static final int LEVERNANA = 10;
	public static final int BUTTON = 11;
	public static final int KOYAKU = 12;
	public static final int OMEDETO = 13;
	/**
	 * Equals the number of sound slots, 0 to 13, and also caps the number of simultaneous
	 * SoundPool streams.
	 */
	private static final int MAX_STREAM = 14;// Resの最大数
	public SoundPool mSePlayer;
	/**
	 * Holds the sample IDs returned by mSePlayer.load, indexed by the constants above.
	 */
	public int[] mSound = new int[MAX_STREAM];
	//プライバシーポリシーについて
	private Uri mPolicyUri;
	private Intent mPolicyIntent;

	private static final String IMOBILE_BANNER_PID = "YOUR_IMOBILE_PUBLISHER_ID";
	private static final String IMOBILE_BANNER_MID = "YOUR_IMOBILE_MEDIA_ID";
	private static final String IMOBILE_BANNER_SID = "YOUR_IMOBILE_BANNER_SPOT_ID";
	private static final String IMOBILE_INTERSTITIAL_PID = "YOUR_IMOBILE_PUBLISHER_ID";
	private static final String IMOBILE_INTERSTITIAL_MID = "YOUR_IMOBILE_MEDIA_ID";
	private static final String IMOBILE_INTERSTITIAL_SID = "YOUR_IMOBILE_INTERSTITIAL_SPOT_ID";
	private static final String IMOBILE_FULLSCREEN_PID = "YOUR_IMOBILE_PUBLISHER_ID";
	private static final String IMOBILE_FULLSCREEN_MID = "YOUR_IMOBILE_MEDIA_ID";
	private static final String IMOBILE_FULLSCREEN_SID = "YOUR_IMOBILE_FULLSCREEN_SPOT_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so that code elsewhere can reach this activity through the static field.
		MyGlobal.mainActivity = this;
		//効果音
		mSePlayer = new SoundPool(MAX_STREAM, AudioManager.STREAM_MUSIC, 0);
		// load returns a sample ID right away, while decoding finishes asynchronously.
		mSound[FANFARE] = mSePlayer.load(getApplicationContext(), R.raw.fanfare, 1);
		mSound[LEVERON]=mSePlayer.load(getApplicationContext(), R.raw.leveryokoku, 1);
		mSound[LEVERORANGE]=mSePlayer.load(getApplicationContext(), R.raw.orange, 1);
		mSound[LEVERGRAPE]=mSePlayer.load(getApplicationContext(), R.raw.grape, 1);
		mSound[LEVERCHERRY]=mSePlayer.load(getApplicationContext(), R.raw.cherry, 1);
		mSound[LEVERPIERO]=mSePlayer.load(getApplicationContext(), R.raw.piero, 1);
		mSound[LEVERREMON]=mSePlayer.load(getApplicationContext(), R.raw.remon, 1);
		mSound[LEVERNANI]=mSePlayer.load(getApplicationContext(), R.raw.nani, 1);
		mSound[LEVERPREMIRE]=mSePlayer.load(getApplicationContext(), R.raw.omedeto, 1);
		mSound[LEVERBAR]=mSePlayer.load(getApplicationContext(), R.raw.bar, 1);
		mSound[LEVERNANA]=mSePlayer.load(getApplicationContext(), R.raw.nana, 1);
		mSound[BUTTON]=mSePlayer.load(getApplicationContext(), R.raw.button, 1);
		mSound[KOYAKU]=mSePlayer.load(getApplicationContext(), R.raw.koyaku, 1);
		mSound[OMEDETO]=mSePlayer.load(getApplicationContext(), R.raw.omedeto, 1);


		//ゲームループスレッド
		//ここでthreadに必要情報を渡す
		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		// getDefaultDisplayはdeprecatedになったが、互換性のためまだ利用可能
		Display display = wm.getDefaultDisplay();

		// Screen height in units where the width spans 2; for example, a 1080x1920 screen gives
		// 2/1080*1920, about 3.56.
		float gamenHeightRev=2.0f/display.getWidth()*display.getHeight();
		mManageThread=new MyManageThread(gamenHeightRev);


		//ステータスバーを非表示にする

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// タイトルバーを非表示
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		//レンダラーの作成
		MyRenderer renderer = new MyRenderer(this, mManageThread);

		//描画用Surfaceビューの作成
		mGlSurfaceView = new MyGLSurfaceView(this, mManageThread);
		//mGlSurfaceViewにレンダラーを登録
		mGlSurfaceView.setRenderer(renderer);

		// Children stack in the order they are added, so the GL view sits at the back and both ad
		// layouts draw over it.
		FrameLayout frameLayout = new FrameLayout(this);
		setContentView(frameLayout);

		//Surfaceビューの追加
		frameLayout.addView(mGlSurfaceView);

		// Started only after the renderer and the view hold the thread.
		mManageThread.start();
		//プライバシーポリシー
		mPolicyUri = Uri.parse("http://policy.example/jugglergirlst3policy.html");
		mPolicyIntent
				= new Intent(Intent.ACTION_VIEW, mPolicyUri);

		LinearLayout bottomlayout = new LinearLayout(this);
		bottomlayout.setGravity(Gravity.BOTTOM );
		frameLayout.addView(bottomlayout);
		mAdView = new AdView(this);

		mAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		mAdView.setAdSize(AdSize.BANNER);
		Bundle extras = new Bundle();
		// PGをつける
		extras.putString("max_ad_content_rating", "PG");

		//AdRequestオブジェクトを作成します。
		AdRequest adRequest=new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
		//バナー ビューに広告をロードします。

		mAdView.loadAd(adRequest);

		bottomlayout.addView(mAdView);

		//imobile実装
		mImobileBannerLayout=new LinearLayout(this);
		mImobileBannerLayout.setGravity(Gravity.TOP);
		frameLayout.addView(mImobileBannerLayout);
		// The banner spot is shown right away in the top layout. The full-screen and interstitial
		// spots are only registered and started here; they are shown later through
		// showImobileFullScreen and showImobileInterStitial.
		ImobileSdkAd.registerSpotInline(this, IMOBILE_BANNER_PID, IMOBILE_BANNER_MID, IMOBILE_BANNER_SID);
		ImobileSdkAd.start(IMOBILE_BANNER_SID);
		ImobileSdkAd.showAd(this, IMOBILE_BANNER_SID,mImobileBannerLayout);
		//Inter
		ImobileSdkAd.registerSpotFullScreen(this, IMOBILE_FULLSCREEN_PID,IMOBILE_FULLSCREEN_MID,IMOBILE_FULLSCREEN_SID);
		ImobileSdkAd.start(IMOBILE_FULLSCREEN_SID);
		ImobileSdkAd.registerSpotFullScreen(this,IMOBILE_INTERSTITIAL_PID,IMOBILE_INTERSTITIAL_MID,IMOBILE_INTERSTITIAL_SID);
		ImobileSdkAd.start(IMOBILE_INTERSTITIAL_SID);

		//読み込みメソッドを呼び出す
		mManageThread.ReadSoundFile();
		//savedataファイルからの取得

		mManageThread.ReadRecordFile();
		mManageThread.ReadBestGraphFile();
		mManageThread.ReadIsContinueFile();
		mManageThread.ReadIsFirstFile();
		mManageThread.ReadIsMissionClearFile();
	}

	/**
	 * Opens the policy page through the ACTION_VIEW intent built in onCreate, so onCreate must
	 * have run first.
	 */
	public void startPolicyUriLinkActivity(){
		startActivity(mPolicyIntent);
	}

	public void showImobileFullScreen(){
		ImobileSdkAd.showAd(this, IMOBILE_FULLSCREEN_SID);
	}

	public void showImobileInterStitial(){
		ImobileSdkAd.showAd(this, IMOBILE_INTERSTITIAL_SID);
	}

	@Override
	public void onDestroy() {
		// The SDK is torn down before super.onDestroy; the sound pool and the banner are released
		// afterwards.
		ImobileSdkAd.activityDestory();
		super.onDestroy();

		mSePlayer.release();
		mAdView.destroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		mAdView.resume();
		// The resume order is ads, game thread, then GL view; onPause uses the same order.
		mManageThread.resumeGameThread();
		mGlSurfaceView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mAdView.pause();
		mManageThread.pauseGameThread();
		mGlSurfaceView.onPause();
		// GLSurfaceView.onPause can release the GL context, so textures held through MyGlobal.gl
		// are deleted here.
		TextureManager.deleteAll(MyGlobal.gl);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode == KeyEvent.KEYCODE_BACK){
			// When the thread returns false, super.onKeyDown is not called, so the default back
			// handling does not start; otherwise the key falls through to it.
			if(!mManageThread.onBackKeyDown()){
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	public String getFileData(String strfilename) {
		String strFileData = "";
		File objFile = null;
		byte[] data;

		// An empty name, a missing file or an I/O error all yield an empty string.
		if (strfilename.equals("")) {
			strFileData = "";
		} else {
			try {
				// 保存ファイルの取得。
				objFile = new File(getFilesDir().getAbsolutePath() + "/" + strfilename);

				// ファイルが存在する場合のみ、データ存在ありと判断。
				if (objFile.exists()) {
					FileInputStream fis = openFileInput(strfilename);
					// available() serves as the file length, and the bytes are decoded with the
					// platform default charset.
					data = new byte[fis.available()];
					fis.read(data);

					// 読み込んだ内容を文字列型変数に格納。
					strFileData = new String(data);
					fis.close();
				}

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return strFileData;
	}

	public boolean WriteDataToFile(String strfilename, String data) {
		boolean result = false;

		// ファイル生成
		try (FileOutputStream fos = openFileOutput(strfilename, MODE_PRIVATE)) {
			fos.write(data.getBytes());
			fos.close();
			result = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
