// Stand-in for Forge's OnlyIn: only what this mod calls.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.*;

/** A marker only: the stand-in loads both sides in one process. */
@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
    Dist value();
}
