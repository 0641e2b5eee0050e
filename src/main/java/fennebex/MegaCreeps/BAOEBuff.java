package fennebex.MegaCreeps;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

/**
 * Like BAOEDebuff, but for every living entity that is not a player.
 * 
 * @param ID
 *            "AOEBuff"
 */
public class BAOEBuff extends BAOEDebuff {
	BAOEBuff(int radius, ABInterface inner) {
		super(radius, inner);
	}

	@Override
	public String getID() {
		return "AOEBuff";
	}

	@Override
	protected boolean affects(Entity e) {
		return e instanceof LivingEntity && !(e instanceof Player);
	}
}
