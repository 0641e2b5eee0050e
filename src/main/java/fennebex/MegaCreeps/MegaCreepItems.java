package fennebex.MegaCreeps;

import org.bukkit.inventory.EntityEquipment;

/**
 * A creep that wears the items of its setup.
 */
public interface MegaCreepItems {
	public EntityEquipment getItems();
}
