/*
 * Runs a shake-driven draw of four pieces. A Shaker reports a shake, and shakingStarted vibrates,
 * draws a new result with shakeShagai, pushes the pieces around the physics layout and plays a
 * sound. shakeShagai picks one of four faces for each of the four ImageViews, counts how many
 * times each face came up and maps that count pattern to a text shown in mergeTv. init creates the
 * Shaker and gives each piece a circular physics body, so shake handling depends on init having
 * run. onDestroy closes the Shaker and releases any player still holding the sound.
 */
package mn.slide.ubinfo.ui.merge;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import com.jawnnypoo.physicslayout.Physics;
import com.jawnnypoo.physicslayout.PhysicsConfig;
import com.jawnnypoo.physicslayout.PhysicsRelativeLayout;

import java.util.Random;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.parent.ParentActivity;

public class MergeActivity extends ParentActivity implements SensorEventListener, Shaker.Callback {

    ImageView moriIv;
    ImageView honiIv;
    ImageView temeeIv;
    ImageView yamaaIv;

    TextView mergeTv;

    /**
     * These hold the last raw draws, each from 0 to 3, one per ImageView. The value, not the field
     * name, decides which face that view shows.
     */
    private int mori, temee, honi, yamaa;
    /**
     * Per-face tallies for the current draw, counted by face rather than by view: hedenMoriBuusan
     * counts draws of 0, hedenTemeeBuusan draws of 1, hedenHoniBuusan draws of 2 and
     * hedenYmaaBuusan draws of 3. After shakeShagai they always sum to 4.
     */
    private int hedenMoriBuusan, hedenHoniBuusan, hedenTemeeBuusan, hedenYmaaBuusan;

    PhysicsRelativeLayout physicsLayout;
    private Random random = new Random();
    /**
     * At most one player is held at a time. stop() releases it and sets the field to null, and it
     * is called before each new sound, when a sound completes and on destroy.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Stays null until init runs.
     */
    private Shaker shaker = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge);
    }

    void init() {
        initToolbar(R.string.merge);

        // The values 2.25 and 500 ms are passed to Shaker as they stand, and the activity itself
        // receives shakingStarted and shakingStopped.
        shaker = new Shaker(this, 2.25d, 500L, this);

        // Each piece gets its own config with the same values: circle shape, density 0.6, friction
        // 0.4 and restitution 0.4, so all four bodies behave alike. Changing one builder affects
        // only that view.
        PhysicsConfig config = new PhysicsConfig.Builder()
                .setShapeType(PhysicsConfig.ShapeType.CIRCLE)
                .setDensity(0.6f)
                .setFriction(0.4f)
                .setRestitution(0.4f)
                .build();
        Physics.setPhysicsConfig(honiIv, config);

        PhysicsConfig config2 = new PhysicsConfig.Builder()
                .setShapeType(PhysicsConfig.ShapeType.CIRCLE)
                .setDensity(0.6f)
                .setFriction(0.4f)
                .setRestitution(0.4f)
                .build();
        Physics.setPhysicsConfig(moriIv, config2);

        PhysicsConfig config3 = new PhysicsConfig.Builder()
                .setShapeType(PhysicsConfig.ShapeType.CIRCLE)
                .setDensity(0.6f)
                .setFriction(0.4f)
                .setRestitution(0.4f)
                .build();
        Physics.setPhysicsConfig(temeeIv, config3);

        PhysicsConfig config4 = new PhysicsConfig.Builder()
                .setShapeType(PhysicsConfig.ShapeType.CIRCLE)
                .setDensity(0.6f)
                .setFriction(0.4f)
                .setRestitution(0.4f)
                .build();
        Physics.setPhysicsConfig(yamaaIv, config4);

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

    }

    @Override
    public void shakingStarted() {
        // Vibration is skipped when the service is unavailable.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(100);

        mergeTv.setText(shakeShagai());

        // Moves the bodies in the physics layout so the pieces scatter on each shake.
        physicsLayout.getPhysics().giveRandomImpulse();

        // Releasing any earlier player first means a shake during playback cuts the old sound off
        // instead of holding two players. The completion listener frees the new one when the sound
        // ends.
        stop();
        mMediaPlayer = MediaPlayer.create(this, R.raw.duu);
        mMediaPlayer.setOnCompletionListener(mp -> {
            stop();
        });
        mMediaPlayer.start();
    }

    @Override
    public void shakingStopped() {

    }

    /**
     * A second call does nothing, because the field is already null after the first release.
     */
    public void stop() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * The tallies are reset first so each call counts only its own four draws. This method also
     * sets the view images, so it must run on the main thread like any view update. For example,
     * draws of mori=0, honi=2, temee=0 and yamaa=0 give hedenMoriBuusan 3 and hedenHoniBuusan 1.
     * That skips the four-of-a-kind checks and returns the fifth text.
     */
    String shakeShagai() {
        hedenMoriBuusan = 0;
        hedenTemeeBuusan = 0;
        hedenHoniBuusan = 0;
        hedenYmaaBuusan = 0;

        mori = random.nextInt(4);
        honi = random.nextInt(4);
        temee = random.nextInt(4);
        yamaa = random.nextInt(4);

        // The same mapping repeats for each of the four views. A draw of 0 shows merge_mori, 1
        // shows merge_temee, 2 shows merge_honi and 3 shows merge_ymaa, and each draw adds one to
        // the matching tally.
        if (mori == 0) {
            hedenMoriBuusan++;
            moriIv.setImageResource(R.drawable.merge_mori);
        } else if (mori == 1) {
            moriIv.setImageResource(R.drawable.merge_temee);
            hedenTemeeBuusan++;
        } else if (mori == 2) {
            moriIv.setImageResource(R.drawable.merge_honi);
            hedenHoniBuusan++;
        } else if (mori == 3) {
            moriIv.setImageResource(R.drawable.merge_ymaa);
            hedenYmaaBuusan++;
        }

        if (temee == 0) {
            hedenMoriBuusan++;
            temeeIv.setImageResource(R.drawable.merge_mori);
        } else if (temee == 1) {
            hedenTemeeBuusan++;
            temeeIv.setImageResource(R.drawable.merge_temee);
        } else if (temee == 2) {
            hedenHoniBuusan++;
            temeeIv.setImageResource(R.drawable.merge_honi);
        } else if (temee == 3) {
            hedenYmaaBuusan++;
            temeeIv.setImageResource(R.drawable.merge_ymaa);
        }

        if (honi == 0) {
            hedenMoriBuusan++;
            honiIv.setImageResource(R.drawable.merge_mori);
        } else if (honi == 1) {
            hedenTemeeBuusan++;
            honiIv.setImageResource(R.drawable.merge_temee);
        } else if (honi == 2) {
            hedenHoniBuusan++;
            honiIv.setImageResource(R.drawable.merge_honi);
        } else if (honi == 3) {
            hedenYmaaBuusan++;
            honiIv.setImageResource(R.drawable.merge_ymaa);
        }

        if (yamaa == 0) {
            hedenMoriBuusan++;
            yamaaIv.setImageResource(R.drawable.merge_mori);
        } else if (yamaa == 1) {
            hedenTemeeBuusan++;
            yamaaIv.setImageResource(R.drawable.merge_temee);
        } else if (yamaa == 2) {
            hedenHoniBuusan++;
            yamaaIv.setImageResource(R.drawable.merge_honi);
        } else if (yamaa == 3) {
            hedenYmaaBuusan++;
            yamaaIv.setImageResource(R.drawable.merge_ymaa);
        }
        // The checks run top to bottom and the first match wins. Because the tallies always sum to
        // 4, one face count is enough to tell most patterns apart, and any pattern not listed
        // falls through to the final else.
        if (hedenMoriBuusan == 4) return "Дээд төлөг";
        else if (hedenHoniBuusan == 4) return "Хүссэн бодсон саадгүй";
        else if (hedenTemeeBuusan == 4) return "Алс удаан, олзтой";
        else if (hedenYmaaBuusan == 4) return "Бусдын гарт удаан";
        else if (hedenMoriBuusan == 3 && hedenHoniBuusan == 1) return "Хурдан ирж, очих. Саадгүй";
        else if (hedenMoriBuusan == 3 && hedenTemeeBuusan == 1)
            return "Олз ашиг, цог золбоо өлзийтэй";
        else if (hedenMoriBuusan == 3 && hedenYmaaBuusan == 1) return "Тэгш сайн";
        else if (hedenHoniBuusan == 3 && hedenYmaaBuusan == 1)
            return "Бүдэмж дунд. Гадны хүн дийлнэ";
        else if (hedenMoriBuusan == 2 && hedenHoniBuusan == 2) return "Ажил үйлс саадгүй бүтнэ";
        else if (hedenMoriBuusan == 2 && hedenTemeeBuusan == 2) return "Ажил бүтэмжтэй, орлого олно";
        else if (hedenMoriBuusan == 2 && hedenYmaaBuusan == 2) return "Үйлс бүтэмж муу";
        else if (hedenHoniBuusan == 2 && hedenTemeeBuusan == 2) return "Өөрийн талд бүтэмжтэй";
        else if (hedenHoniBuusan == 2 && hedenYmaaBuusan == 2) return "Алсуураа саадтай";
        else if (hedenMoriBuusan == 2 && hedenHoniBuusan == 1 && hedenTemeeBuusan == 1)
            return "Баяртай сайн";
        else if (hedenMoriBuusan == 2 && hedenHoniBuusan == 1 && hedenYmaaBuusan == 1)
            return "Саадгүй сайн";
        else if (hedenMoriBuusan == 1 && hedenHoniBuusan == 3) return "Урт удаан баяр, өөрийн талд сайн";
        else if (hedenMoriBuusan == 1 && hedenTemeeBuusan == 3) return "Ялимгүй саадтай, удаан хэлтэй";
        else if (hedenMoriBuusan == 1 && hedenHoniBuusan == 2 && hedenTemeeBuusan == 1)
            return "Эд хүн, хэл ирнэ";
        else if (hedenMoriBuusan == 1 && hedenTemeeBuusan == 2 && hedenYmaaBuusan == 1)
            return "Хэрэг явдал саадгүй";
        else if (hedenMoriBuusan == 1 && hedenHoniBuusan == 1 && hedenTemeeBuusan == 2)
            return "Ажил бүтэмжтэй";
        else if (hedenMoriBuusan == 1 && hedenHoniBuusan == 1 && hedenYmaaBuusan == 2)
            return "Үнэд ойр талд баяртай";
        else if (hedenMoriBuusan == 1 && hedenHoniBuusan == 1 && hedenYmaaBuusan == 1 && hedenTemeeBuusan == 1)
            return "Хамгийн тэгш төгөлдөр";
        else if (hedenHoniBuusan == 3 && hedenTemeeBuusan == 1) return "Эсэн мэнд сайн, амь насанд өлзийтэй";
        else if (hedenHoniBuusan == 1 && hedenTemeeBuusan == 2 && hedenYmaaBuusan == 1)
            return "Үйлс бүтэмжтэй";
        else if (hedenHoniBuusan == 2 && hedenTemeeBuusan == 1 && hedenYmaaBuusan == 1)
            return "Шийдгүй, хөөцөлдөлгөөнтэй";
        else if (hedenHoniBuusan == 1 && hedenTemeeBuusan == 3) return "Бүтэмж муу";
        else if (hedenHoniBuusan == 1 && hedenYmaaBuusan == 3) return "Үйлс бүтэхгүй";
        else if (hedenTemeeBuusan == 3 && hedenYmaaBuusan == 1)
            return "Гадны хүчирхийлэл";
        else if (hedenTemeeBuusan == 2 && hedenYmaaBuusan == 2)
            return "Хэрэг зориг бүтэх нь үл мэдэгдэнэ";
        else if (hedenTemeeBuusan == 1 && hedenYmaaBuusan == 3) return "Огт бүтэхгүй";
        else if (hedenMoriBuusan == 1 && hedenYmaaBuusan == 3) return "Цагаан хэл амтай";
        else return "Хүссэн бодсон саадгүй";
    }

    /**
     * Closes the Shaker created in init and frees any remaining player, so neither is kept after
     * the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        shaker.close();
        stop();
    }
}
