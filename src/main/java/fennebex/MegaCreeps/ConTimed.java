package fennebex.MegaCreeps;

import org.bukkit.entity.Entity;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Trigger: every periodicTicks ticks the inner ability runs on (creep, creep), until the creep is
 * dead or removed.
 * 
 * @param ID
 *            "onTimed"
 * @param periodicTicks
 *            (int) the ticks between two runs
 */
public class ConTimed implements AnyAbility {
	private int periodicTicks;
	private ABInterface inner;

	ConTimed(int periodicTicks, ABInterface inner) {
		this.periodicTicks = periodicTicks;
		this.inner = inner;
	}

	@Override
	public String getID() {
		return "onTimed";
	}

	public String serialize() {
		return getID() + ":" + periodicTicks + ":" + inner.serialize();
	}

	public void start(Plugin plugin, final Entity creep) {
		new BukkitRunnable() {
			public void run() {
				if (creep.isDead())
					cancel();
				else
					inner.handleOnTarget(creep, creep);
			}
		}.runTaskTimer(plugin, periodicTicks, periodicTicks);
	}
}
