/*
 * Describes visual effects as values that build JavaFX Effect chains: each createEffect takes the
 * previous Effect as its input, so applying several in order nests them with the last one
 * outermost. The static buildEffect helpers fold a single effect or an array into such a chain.
 * The overload taking a WorldConverter first maps offsets and radii into raster units.
 * appendEffectInfo writes each effect's parameters to an FXEffectEncoder. The nested classes cover
 * drop and inner shadow, glow, reflection, groups of effects, and wrapping a ready-made Effect.
 */
package onion.fx;

import javafx.scene.effect.DropShadow;
import javafx.scene.effect.Effect;
import javafx.scene.effect.Glow;
import javafx.scene.effect.InnerShadow;
import javafx.scene.effect.Reflection;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.general.ORaster;
import onion.shape.WorldConverter;

import org.syrabex.solar.general.Debug;

public interface FXEffect {
    /**
     * Shared empty array; buildEffect on it returns the previous effect, or null if none was
     * given.
     */
    public final FXEffect[] NONE = new FXEffect[0];
    /**
     * Pass-through effect that returns the previous Effect unchanged and encodes nothing.
     */
    public final FXEffect NO_EFFECT = new FXEffect() {
        @Override
        public Effect createEffect(final Effect previous) {
            return previous;
        }
        
        @Override
        public Effect createEffect(final Effect previous, final WorldConverter<ORaster> toRasterConverter){
            return previous;
        }

        @Override
        public void appendEffectInfo(FXEffectEncoder sb) {
        }
    };

    public static Effect buildEffect(final FXEffect[] base, final Effect previous) {
        // A null array yields null even when a previous effect was given, while an empty array
        // yields that previous effect.
        if (base == null) {
            return null;
        }
        
        Effect current = previous;
        // Example: [shadow, glow] with previous null yields a Glow whose input is a DropShadow
        // whose input is null.
        for (FXEffect item : base) {
            current = item.createEffect(current);
        }
        
        return current;
    }

    public static Effect buildEffect(final FXEffect[] base){
        return buildEffect(base, null);
    }
    
    /**
     * The argument is a single FXEffect, so this resolves to the single-effect overload below, not
     * the array one.
     */
    public static Effect buildEffect(final FXEffect base){
        return buildEffect(base, null);
    }

    public static Effect buildEffect(final FXEffect base, final Effect previous) {
        if (base == null) {
            return null;
        }
        
        Effect current = previous;
        current = base.createEffect(current);
        
        return current;
    }
    
    /**
     * Same fold as above, but each effect receives the converter, so sizes given in world units
     * become raster units.
     */
    public static Effect buildEffect(final FXEffect[] base, final WorldConverter<ORaster> toRasterConverter, final Effect previous) {
        if (base == null) {
            return null;
        }
        
        Effect current = previous;
        for (FXEffect item : base) {
            current = item.createEffect(current,toRasterConverter);
        }
        
        return current;
    }
    
    public void appendEffectInfo(FXEffectEncoder sb);
    
    public Effect createEffect(final Effect previous);
    
    public Effect createEffect(final Effect previous, final WorldConverter<ORaster> toRasterConverter);
    

    
    public static final class ShadowEffect implements FXEffect {
        private final double offsetX_;
        private final double offsetY_;
        private final double radius_;
        private final Color shadowPaint_;

        public ShadowEffect(final double offsetX, final double offsetY, final double radius, final Color shadowPaint) {
            this.offsetX_ = offsetX;
            this.offsetY_ = offsetY;
            this.radius_ = radius;
            this.shadowPaint_ = shadowPaint;
        }


        @Override
        public Effect createEffect(final Effect previous) {
            DropShadow ds = new DropShadow();
            ds.setOffsetX(offsetX_);
            ds.setOffsetY(offsetY_);
            ds.setRadius(radius_);
            ds.setColor(shadowPaint_);
            // The new shadow takes the previous effect as its input; with null, JavaFX applies it
            // directly to the node's own rendering.
            ds.setInput(previous);
            return ds;
        }
        
        @Override
        public Effect createEffect(final Effect previous, final WorldConverter<ORaster> toRasterConverter){
            DropShadow ds = new DropShadow();
            // The offsets go through the delta conversions and the radius through the radius
            // conversion; the colour is used as given.
            ds.setOffsetX(toRasterConverter.getTargetDeltaX(offsetX_));
            ds.setOffsetY(toRasterConverter.getTargetDeltaY(offsetY_));
            ds.setRadius(toRasterConverter.getTargetRadius(radius_));
            ds.setColor(shadowPaint_);
            ds.setInput(previous);
            
            return ds;
        }


        @Override
        public void appendEffectInfo(FXEffectEncoder sb) {
            sb.addShadow(shadowPaint_,offsetX_,offsetY_,radius_);
        }
    }
    
    public static final class InnerShadowEffect implements FXEffect {
        private final double offsetX_;
        private final double offsetY_;
        private final double radius_;
        private final Color shadowPaint_;

        public InnerShadowEffect(final double offsetX, final double offsetY, final double radius, final Color shadowPaint) {
            this.offsetX_ = offsetX;
            this.offsetY_ = offsetY;
            this.radius_ = radius;
            this.shadowPaint_ = shadowPaint;
        }
        
        @Override
        public Effect createEffect(final Effect previous){
            // Takes the same parameters as ShadowEffect, but InnerShadow draws the shadow inside
            // the input's edges.
            InnerShadow ds = new InnerShadow();
            ds.setOffsetX(offsetX_);
            ds.setOffsetY(offsetY_);
            ds.setRadius(radius_);
            ds.setColor(shadowPaint_);
            ds.setInput(previous);
            
            return ds;
        }


        @Override
        public void appendEffectInfo(FXEffectEncoder sb) {
            sb.addInnerShadow(shadowPaint_,offsetX_,offsetY_,radius_);
        }
        
        @Override
        public Effect createEffect(final Effect previous, final WorldConverter<ORaster> toRasterConverter){
            InnerShadow ds = new InnerShadow();
            ds.setOffsetX(toRasterConverter.getTargetDeltaX(offsetX_));
            ds.setOffsetY(toRasterConverter.getTargetDeltaY(offsetY_));
            ds.setRadius(toRasterConverter.getTargetRadius(radius_));
            ds.setColor(shadowPaint_);
            ds.setInput(previous);
            
            return ds;
        }
    }

    public static final class GlowEffect implements FXEffect {
        private final double intensity_;
        private Paint paint_;

        public GlowEffect(Paint paint, final double intensity) {
            this.paint_ = paint;
            this.intensity_ = intensity;
        }
        @Override
        public Effect createEffect(final Effect previous){
            // The paint reaches only the encoder; in both variants the Glow takes just the level,
            // which JavaFX defines on 0.0 to 1.0.
            Glow result = new Glow();
            result.setLevel(intensity_);
            result.setInput(previous);
            return result;
        }
        
        @Override
        public Effect createEffect(final Effect previous, final WorldConverter<ORaster> toRasterConverter){
            Glow result = new Glow();
            result.setLevel(intensity_);
            result.setInput(previous);
            
            return result;
        }
        @Override
        public void appendEffectInfo(FXEffectEncoder sb) {
            sb.addGlow(paint_,intensity_);
        }
    }

    /**
     * Treats an array of effects as one. Creating it nests the members onto previous in array
     * order, and encoding writes each member in order, so a group behaves as if its members were
     * listed inline.
     */
    static final class GroupEffect implements FXEffect {
        final private FXEffect[] base_;
        
        public GroupEffect(FXEffect[] base) {
            super();
            this.base_=base;
        }

        @Override
        public void appendEffectInfo(FXEffectEncoder sb) {
            for(int i=0; i < base_.length; i++){
                base_[i].appendEffectInfo(sb);
            }
        }

        @Override
        public Effect createEffect(Effect previous) {
            return buildEffect(base_,previous);
        }

        @Override
        public Effect createEffect(Effect previous, WorldConverter<ORaster> toRasterConverter) {
            return buildEffect(base_,toRasterConverter,previous);
        }
    }

    static public FXEffect group(FXEffect[] base){
        return new GroupEffect(base);
    }

    static final public class ReflectionEffect implements FXEffect {

        private final double opacity_;
        private final double fraction_;

        public ReflectionEffect(final double opacity, final double fraction) {
            this.opacity_ = opacity;
            this.fraction_ = fraction;
        }

        @Override
        public Effect createEffect(Effect previous) {
            Reflection r = new Reflection();
            r.setBottomOpacity(opacity_);
            r.setFraction(fraction_);
            r.setInput(previous);
            return r;
        }
        
        @Override
        public Effect createEffect(Effect previous,
                WorldConverter<ORaster> toRasterConverter) {
            // Fraction and bottom opacity are proportions, not distances, so there is nothing to
            // convert and the plain variant is reused.
            return createEffect(previous);
        }

        @Override
        public void appendEffectInfo(FXEffectEncoder sb) {
            // The encoder receives the fraction before the opacity, the reverse of the
            // constructor's order.
            sb.addReflection(fraction_,opacity_);
        }
    }
    
    /**
     * Wraps a ready-made Effect: both creation variants return that same instance and ignore
     * previous. Any effects earlier in a chain are therefore dropped when this one follows them.
     */
    static public FXEffect hack(final Effect effect){
        return new FXEffect(){

            @Override
            public Effect createEffect(Effect previous,
                    WorldConverter<ORaster> toRasterConverter) {
                return effect;
            }

            @Override
            public Effect createEffect(Effect previous) {
                return effect;
            }

            @Override
            public void appendEffectInfo(FXEffectEncoder sb) {
                throw Debug.finishMeMarker();
            }
        };
    }
}
