package app.injection;

/**
 * Marker base combining two interfaces; it adds no members.
 */
public abstract class AppScopedBase implements Sh.f_2, Vh.a_2 {

}
