// Stand-in for Forge 12.16: @Cancelable marks events that handlers may cancel (subclasses included). Not the game's code.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.*;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cancelable {
}
