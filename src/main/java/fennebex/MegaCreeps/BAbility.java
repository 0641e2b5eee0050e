package fennebex.MegaCreeps;

/**
 * An ability that hands its target on, or acts on it with a potion effect.
 */
public interface BAbility extends ABInterface {
}
