package fennebex.MegaCreeps;

import org.bukkit.entity.Entity;

/**
 * Increases the fire ticks of the target by a custom amount. The triggering
 * entity is set on fire for 10 ticks.
 * 
 * @param ID
 *            "incinerate"
 * @param duration
 *            (int) in ticks what should be added to the burn duration
 */
public class AIncinerate implements AAbility {
	private int addedDuration;

	@Override
	public String getID() {
		return "incinerate";
	}

	/**
	 * @param addedDuration
	 *            The amount on time (in ticks) by which it should be
	 *            increased/decreased
	 */

	AIncinerate(int addedDuration) {
		this.addedDuration = addedDuration;
	}

	public String serialize() {
		return getID() + ":" + addedDuration;
	}

	public boolean handleOnTarget(Entity triggering, Entity target) {
		int ticks = target.getFireTicks();
		// Negative fire ticks are treated as 0, so a target that is not burning gets 1 +
		// addedDuration: 21 ticks for 20.
		if (ticks < 0)
			ticks = 0;
		ticks = ticks + 1 + addedDuration;
		// The triggering entity's fire time is overwritten with 10, not added to.
		triggering.setFireTicks(10);
		target.setFireTicks(ticks);
		return true;
	}
}
