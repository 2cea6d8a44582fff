// Stand-in for GeckoLib's animation description: the names it loops, in order.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public record RawAnimation(List<String> loops) {
    public static RawAnimation begin() {
        return new RawAnimation(new ArrayList<>());
    }

    public RawAnimation thenLoop(String name) {
        loops.add(name);
        return this;
    }
}
