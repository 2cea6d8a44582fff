// Stand-in for GeckoLib's entry point; the stand-in renderer needs no setup.
package software.bernie.geckolib;

public class GeckoLib {
    public static void initialize() {
    }
}
