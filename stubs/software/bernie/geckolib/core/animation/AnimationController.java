// Stand-in for GeckoLib's animation controller: asks its handler each frame what to play.
package software.bernie.geckolib.core.animation;

import java.util.Set;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation animation;
    private boolean resetForced;
    private int tick;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public RawAnimation getCurrentRawAnimation() {
        return animation;
    }

    public int getAnimationTick() {
        return tick;
    }

    public void forceAnimationReset() {
        resetForced = true;
    }

    void setAnimation(RawAnimation raw) {
        if (!raw.equals(animation)) {
            animation = raw;
            resetForced = true;
        }
    }

    // A stop clears the animation; a new or reset one starts again from tick 0. Every name played
    // must be in the animation file.
    public void process(Set<String> knownAnimations) {
        if (handler.handle(new AnimationState<>(this)) == PlayState.STOP) {
            animation = null;
            tick = 0;
            return;
        }
        for (String loop : animation.loops()) {
            if (!knownAnimations.contains(loop)) {
                throw new IllegalStateException("No animation named " + loop + " in the animation file");
            }
        }
        tick = resetForced ? 0 : tick + 1;
        resetForced = false;
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
