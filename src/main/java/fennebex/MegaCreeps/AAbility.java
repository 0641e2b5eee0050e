package fennebex.MegaCreeps;

/**
 * An ability that acts on its target by itself.
 */
public interface AAbility extends ABInterface {
}
