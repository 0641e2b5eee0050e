/*
 * Turns colon-separated ability strings into ability objects. deserialize splits the text on ':'
 * and first checks two numeric shortcuts. Otherwise deserializeRecursive reads the tokens left to
 * right: each wrapper ID takes its own numbers, then parses the remaining tokens as the ability it
 * wraps, and a leaf ID such as heal ends the chain. Any parse error reaches the caller as null.
 */
package fennebex.MegaCreeps;

import org.bukkit.potion.PotionEffectType;

/**
 * This static class is merely responsible to get an ability by giving it a
 * correct String via deserialize()
 * 
 */
public class AbilityHandler {
	public static AnyAbility deserialize(String arg) {
		String[] s = arg.split(":");
		// Numeric shortcuts for predefined abilities
		try {
			// A non-numeric first token throws here and the exception is ignored; numbers other
			// than 0 and 1 fall through to the normal parse, whose default case returns null.
			int i = Integer.parseInt(s[0]);
			if(i == 0) {
				return new ConTimed(40, new BAOEDebuff(6, new AIncinerate(20)));
			} else if (i == 1) {
				// Same result as parsing "onTimed:40:AOEBuff:6:heal:2".
				return new ConTimed(40, new BAOEBuff(6, new AHeal(2)));
			}
		} catch(Exception e) {}
		AnyAbility aa = null;
		try {
			// Missing tokens or bad numbers throw ArrayIndexOutOfBoundsException or
			// NumberFormatException; they are logged and turned into null.
			aa = deserializeRecursive(s, 0);
		} catch (Exception e) {
			System.out
					.println("MegaCreeps.AbilityHandler: Could not deserialize the following String into an ability:");
			System.out.println(arg);
			e.printStackTrace();
			aa = null;
		}
		return aa;
	}

	private static AnyAbility deserializeRecursive(String[] s,
			int startindex) {
		String ID = s[startindex];
		switch (ID) {
		case "AOEDebuff":
			startindex++;
			int radius = Integer.parseInt(s[startindex]);
			startindex++;
			// Parsing resumes at the token after the radius, e.g. "AOEDebuff:6:incinerate:20"
			// gives BAOEDebuff(6, AIncinerate(20)); tokens after a leaf are ignored.
			AnyAbility aa = deserializeRecursive(s, startindex);
			if (!(aa instanceof ABInterface))
				return null;
			return new BAOEDebuff(radius, (ABInterface) aa);
		case "AOEBuff":
			startindex++;
			radius = Integer.parseInt(s[startindex]);
			startindex++;
			aa = deserializeRecursive(s, startindex);
			if (!(aa instanceof ABInterface))
				return null;
			return new BAOEBuff(radius, (ABInterface) aa);

		case "incinerate":
			startindex++;
			int duration = Integer.parseInt(s[startindex]);
			return new AIncinerate(duration);
		case "flip":
			startindex++;
			aa = deserializeRecursive(s, startindex);
			if (!(aa instanceof ABInterface))
				return null;
			return new BFlipArgs((ABInterface) aa);
		case "heal":
			startindex++;
			int healedhp = Integer.parseInt(s[startindex]);
			return new AHeal(healedhp);
		case "applyBuff":
			startindex++;
			// The duration and amplifier are parsed before the null check, so an unknown type name
			// yields null only when both numbers parse.
			PotionEffectType e = PotionEffectType.getByName(s[startindex]);
			startindex++;
			duration = Integer.parseInt(s[startindex]);
			startindex++;
			int amplifier = Integer.parseInt(s[startindex]);
			if (e == null)
				return null;
			return new AApplyEffect(e, duration, amplifier);
		case "onDeath":
			startindex++;
			aa = deserializeRecursive(s, startindex);
			if (aa instanceof ABInterface) {
				return new ConDeath((ABInterface) aa);
			}
			return null;
		case "onAttack":
			startindex++;
			aa = deserializeRecursive(s, startindex);
			if (aa instanceof ABInterface) {
				return new ConAttack((ABInterface) aa);
			}
			return null;
		case "onDamage":
			startindex++;
			aa = deserializeRecursive(s, startindex);
			if (aa instanceof ABInterface) {
				return new ConDamage((ABInterface) aa);
			}
			return null;
		case "onTimed":
			startindex++;
			int periodicTicks = Integer.parseInt(s[startindex]);
			startindex++;
			aa = deserializeRecursive(s, startindex);
			if (aa instanceof ABInterface) {
				return new ConTimed(periodicTicks, (ABInterface) aa);
			}
			return null;
		default:
			return null;
		}
	}
}
