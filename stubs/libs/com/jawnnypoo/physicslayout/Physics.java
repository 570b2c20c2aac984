// Stand-in for PhysicsLayout's com.jawnnypoo.physicslayout.Physics (not served by any reachable
// registry), handing the simulation on to jbox2d (org.jbox2d:jbox2d-library): every child of the
// layout is a body (shape and material from its PhysicsConfig) falling under gravity inside walls
// at the layout's edges; each animation frame steps the world and moves/rotates the child views to
// their bodies until all bodies sleep.
package com.jawnnypoo.physicslayout;

import android.view.View;
import android.view.ViewGroup;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

/**
 * The only public calls here are giveRandomImpulse and setPhysicsConfig, while the library's
 * Physics also has calls such as enablePhysics, disablePhysics and setGravity, so physics here
 * can't be switched off or redirected.
 */
public class Physics {

    private static final Map<View, PhysicsConfig> CONFIGS = new WeakHashMap<>();
    private static final float FRAME_SECONDS = 1f / 60f;

    private final ViewGroup layout;
    private final float pixelsPerMeter;
    private final Random random = new Random();
    private final List<Body> bodies = new ArrayList<>();
    private final List<View> views = new ArrayList<>();
    private World world;
    private boolean running;

    private final Runnable stepper = new Runnable() {
        @Override
        public void run() {
            running = false;
            step();
        }
    };

    Physics(ViewGroup layout) {
        this.layout = layout;
        this.pixelsPerMeter = 50f * layout.getResources().getDisplayMetrics().density;
    }

    public static void setPhysicsConfig(View view, PhysicsConfig config) {
        CONFIGS.put(view, config);
    }

    public void giveRandomImpulse() {
        for (Body body : bodies) {
            float mass = body.getMass();
            Vec2 impulse = new Vec2((random.nextFloat() * 2f - 1f) * 6f * mass, -(2f + random.nextFloat() * 6f) * mass);
            body.applyLinearImpulse(impulse, body.getWorldCenter());
            body.setAwake(true);
        }
        schedule();
    }

    /** Rebuilds the world for the laid-out size; bodies start where their views are shown now. */
    void onLayout(int width, int height) {
        // Gravity is fixed at 9.8 straight down, unlike the library, where it can be changed
        // through setGravity.
        world = new World(new Vec2(0f, 9.8f));
        bodies.clear();
        views.clear();
        addWall(width / 2f, -0.5f * pixelsPerMeter, width / 2f, 0.5f * pixelsPerMeter);
        addWall(width / 2f, height + 0.5f * pixelsPerMeter, width / 2f, 0.5f * pixelsPerMeter);
        addWall(-0.5f * pixelsPerMeter, height / 2f, 0.5f * pixelsPerMeter, height / 2f);
        addWall(width + 0.5f * pixelsPerMeter, height / 2f, 0.5f * pixelsPerMeter, height / 2f);

        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getVisibility() == View.GONE || child.getWidth() == 0 || child.getHeight() == 0) {
                continue;
            }
            PhysicsConfig config = CONFIGS.get(child);
            if (config == null) {
                config = new PhysicsConfig.Builder().build();
            }
            BodyDef bodyDef = new BodyDef();
            bodyDef.type = BodyType.DYNAMIC;
            bodyDef.position.set(toMeters(child.getLeft() + child.getTranslationX() + child.getWidth() / 2f),
                    toMeters(child.getTop() + child.getTranslationY() + child.getHeight() / 2f));
            bodyDef.angle = (float) Math.toRadians(child.getRotation());
            Body body = world.createBody(bodyDef);

            FixtureDef fixture = new FixtureDef();
            if (config.shapeType == PhysicsConfig.ShapeType.CIRCLE) {
                CircleShape circle = new CircleShape();
                circle.setRadius(toMeters(Math.max(child.getWidth(), child.getHeight()) / 2f));
                fixture.shape = circle;
            } else {
                PolygonShape box = new PolygonShape();
                box.setAsBox(toMeters(child.getWidth() / 2f), toMeters(child.getHeight() / 2f));
                fixture.shape = box;
            }
            fixture.density = config.density;
            fixture.friction = config.friction;
            fixture.restitution = config.restitution;
            body.createFixture(fixture);

            bodies.add(body);
            views.add(child);
        }
        schedule();
    }

    private void addWall(float centerX, float centerY, float halfWidth, float halfHeight) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.STATIC;
        bodyDef.position.set(toMeters(centerX), toMeters(centerY));
        PolygonShape box = new PolygonShape();
        box.setAsBox(toMeters(halfWidth), toMeters(halfHeight));
        world.createBody(bodyDef).createFixture(box, 0f);
    }

    private void step() {
        if (world == null) {
            return;
        }
        world.step(FRAME_SECONDS, 8, 3);
        boolean awake = false;
        for (int i = 0; i < bodies.size(); i++) {
            Body body = bodies.get(i);
            View view = views.get(i);
            view.setTranslationX(toPixels(body.getPosition().x) - view.getLeft() - view.getWidth() / 2f);
            view.setTranslationY(toPixels(body.getPosition().y) - view.getTop() - view.getHeight() / 2f);
            view.setRotation((float) Math.toDegrees(body.getAngle()));
            awake |= body.isAwake();
        }
        if (awake) {
            schedule();
        }
    }

    private void schedule() {
        if (!running) {
            running = true;
            layout.postOnAnimation(stepper);
        }
    }

    private float toMeters(float pixels) {
        return pixels / pixelsPerMeter;
    }

    private float toPixels(float meters) {
        return meters * pixelsPerMeter;
    }
}
