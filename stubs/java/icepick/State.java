// Stand-in for icepick's @State annotation (frankiesardo/icepick), written for this project from the app's callers.
package icepick;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that Icepick saves into and restores from the instance-state Bundle. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface State {
}
