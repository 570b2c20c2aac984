// Stand-in for PhysicsLayout's com.jawnnypoo.physicslayout.PhysicsConfig (not served by any
// reachable registry): the shape and material a child view's body gets in Physics.
package com.jawnnypoo.physicslayout;

/**
 * Immutable shape and material settings copied from a Builder, which defaults to a rectangle with
 * density 0.2, friction 0.3 and restitution 0.2.
 */
public class PhysicsConfig {

    public enum ShapeType {
        RECTANGLE, CIRCLE
    }

    final ShapeType shapeType;
    final float density;
    final float friction;
    final float restitution;

    private PhysicsConfig(Builder builder) {
        this.shapeType = builder.shapeType;
        this.density = builder.density;
        this.friction = builder.friction;
        this.restitution = builder.restitution;
    }

    public static class Builder {
        private ShapeType shapeType = ShapeType.RECTANGLE;
        private float density = 0.2f;
        private float friction = 0.3f;
        private float restitution = 0.2f;

        public Builder setShapeType(ShapeType shapeType) {
            this.shapeType = shapeType;
            return this;
        }

        public Builder setDensity(float density) {
            this.density = density;
            return this;
        }

        public Builder setFriction(float friction) {
            this.friction = friction;
            return this;
        }

        public Builder setRestitution(float restitution) {
            this.restitution = restitution;
            return this;
        }

        public PhysicsConfig build() {
            return new PhysicsConfig(this);
        }
    }
}
