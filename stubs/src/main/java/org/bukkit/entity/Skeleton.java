// A stand-in for the Bukkit API, with only what MegaCreeps calls: not the real API.
package org.bukkit.entity;

public interface Skeleton extends LivingEntity {
	SkeletonType getSkeletonType();

	void setSkeletonType(SkeletonType type);

	enum SkeletonType {
		NORMAL, WITHER
	}
}
