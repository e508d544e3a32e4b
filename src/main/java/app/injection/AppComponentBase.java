package app.injection;

/**
 * Marker base combining the component interfaces; it adds no members.
 */
public abstract class AppComponentBase implements Th.a_2,
        Th.e_2,
        Vh.a_2  {

}
