/*
 * Keeps the setup of one kind of custom mob: name, entity type, maximum hitpoints, level, potion
 * effects, equipment items with drop chances, bounty items, special abilities and an XP factor.
 * load reads "<name>.txt" from Main.dataFolder into lines, and deserialize builds a setup from its
 * "key=value" lines. serialize produces the same format, and save writes it back under the setup's
 * name. Constructors lowercase the name, so saved files are named in lowercase, and hashCode
 * depends on the name alone.
 */
package fennebex.MegaCreeps;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class MegaCreepSetup
{
	/**
	 * The first four lines are read by position as name, type, hp and level, so they must come in
	 * that order. A file with fewer lines throws. Later lines may come in any order, must each
	 * contain "=", and unknown keys are skipped. A short effect, item or bounty line makes this
	 * return null.
	 */
	private static MegaCreepSetup deserialize(List<String> lines)
	{
		Iterator<String> itstr=lines.iterator();
		// replace strips every "name=" in the line, not just a prefix, and a line without it is
		// taken whole as the name.
		String s=itstr.next();
		
		s=s.replace("name=", "");
		MegaCreepSetup mcs=new MegaCreepSetup(s);
		s=itstr.next();
		s=s.replace("type=", "");
		mcs.setEntityType(EntityType.fromName(s));
		s=itstr.next();
		s=s.replace("hp=", "");
		mcs.setMaxHitpoints(Integer.parseInt(s));
		s=itstr.next();
		s=s.replace("level=", "");
		mcs.setCreatureRating(Integer.parseInt(s));
		
		while(itstr.hasNext())
		{
			s=itstr.next();
			// A blank line, even one at the end of the file, gives -1 here and substring throws;
			// save writes no newline after the last line, so the files it writes avoid this.
			int i=s.indexOf("=");
			String key=s.substring(0, i);
			switch(key)
			{
			case "effect":
				s=s.replace("effect=", "");
				// The file order is id:amplifier:duration while the PotionEffect constructor takes
				// duration before amplifier; "effect=1:2:600" gives type id 1, duration 600,
				// amplifier 2. Pieces past the third are ignored.
				String[] eff=s.split(":");
				if(eff.length<3)
				{
					System.out.println("MegaCreepSetup.deserialize().effect: Not in valid format for:"+mcs.getName());
					return null;
				}
				int id=Integer.parseInt(eff[0]);
				int amplifier=Integer.parseInt(eff[1]);
				int duration=Integer.parseInt(eff[2]);
				PotionEffect pe=new PotionEffect(PotionEffectType.getById(id),duration,amplifier);
				mcs.addEffect(pe);
				break;
			case "special":
				s=s.replace("special=", "");
				// The parsed ability is added without a null check; serialize skips null entries.
				mcs.addAbility(AbilityHandler.deserialize(s));
				break;
			case "bounty":
			case "item":
				int itemid=0;
				short subid=0;
				int amount=1;
				// Stripping key+"=" lets this one branch handle both item and bounty lines.
				s=s.replace(key+"=", "");
				// Format is id[:data];amount[;enchantments]; "item=10:3;2;5-1:7-2" gives id 10,
				// data 3, amount 2, and enchantment ids 5 at level 1 and 7 at level 2.
				String[] list=s.split(";");
				if(list.length<2)
				{
					System.out.println("MegaCreepSetup.deserialize().item: Not in valid format for:"+mcs.getName());
					return null;
				}
				String[] idAndData=list[0].split(":");
				itemid=Integer.parseInt(idAndData[0]);
				if(idAndData.length>1)
					subid=Short.parseShort(idAndData[1]);
				amount=Integer.parseInt(list[1]);
				
				ItemStack is=new ItemStack(itemid,amount,subid);
				if(list.length>2)
				{
					String sench[]=list[2].split(":");
					for(int counter=0;counter<sench.length;counter++)
					{
						// Each piece must be id-level; a piece without "-" throws at sench2[1].
						String[] sench2=sench[counter].split("-");
						is.addEnchantment(Enchantment.getById(Integer.parseInt(sench2[0])),Integer.parseInt(sench2[1]));
					}
				}
				if(key.equals("bounty")) mcs.addBounty(is);
				else mcs.addItem(is, 0);
				break;
			case "xpfactor":
				s=s.replace("xpfactor=", "");
				mcs.setXpfactor(Integer.parseInt(s));
				break;
			}
		}
		return mcs;
	}
	
	public static MegaCreepSetup load(String name)
	{
		File f=new File(Main.dataFolder,name+".txt");
		if(!f.exists())
		{
			System.out.println("Could not find file:"+name+".txt");
			return null;
		}
		List<String> l=new LinkedList<String>();
		
		try(BufferedReader br=new BufferedReader(new FileReader(f)))
		{
			String s=null;
			while((s=br.readLine())!=null)
			{
				l.add(s);
			}
		} catch (IOException e)
		{
			System.out.println("Could not read file "+name+".txt");
			e.printStackTrace();
		}
		return deserialize(l);
	}
	
	private LinkedList<PotionEffect> effects=new LinkedList<PotionEffect>();
	private List<ItemStack> items=new LinkedList<ItemStack>();
	private EntityType type=null;
	private String name="";
	/**
	 * Runs alongside items: holds each added stack's drop chance, looked up by the stack itself.
	 */
	private Map<ItemStack,Float> dropchance=new HashMap<ItemStack,Float>();
	private int maxhp=20;
	private List<ItemStack> bounty=new LinkedList<ItemStack>();
	private List<AnyAbility> specials=new LinkedList<AnyAbility>();
	private int creatureRating=0;
	private int xpfactor=1;
	
	MegaCreepSetup(String name)
	{
		this.name=name.toLowerCase();
	}
	
	MegaCreepSetup(String name, EntityType e, int creatureRating)
	{
		this.name=name.toLowerCase();
		type=e;
		this.creatureRating=creatureRating;
	}
	
	@Override
	public int hashCode()
	{
		// Only the lowercased name feeds the hash, so setups with equal names hash alike whatever
		// else they hold.
		return name.hashCode();
	}
	
	/**
	 * Name, type, hp and level come first and in this order because deserialize reads them by
	 * position; abilities, effects, xpfactor, items and bounty follow. type must be set, or
	 * getName() on it throws.
	 */
	public List<String> serialize()
	{
		List<String> list=new LinkedList<String>();
		list.add("name="+name);
		list.add("type="+type.getName());
		list.add("hp="+maxhp);
		list.add("level="+creatureRating);
		if(specials.size()>0)
		{
			Iterator<AnyAbility> itcs=specials.iterator();
			while(itcs.hasNext())
			{
				AnyAbility a=itcs.next();
				// a "special=" line that could not be read left a null
				if(a==null) continue;
				list.add("special="+a.serialize());
			}
		}
		Iterator<PotionEffect> itp=effects.iterator();
		while(itp.hasNext())
		{
			PotionEffect pe=itp.next();
			// Written as id:amplifier:duration, the order deserialize expects.
			list.add("effect="+pe.getType().getId()+":"+pe.getAmplifier()+":"+pe.getDuration());
		}
		if(xpfactor!=1) list.add("xpfactor="+xpfactor);
		Iterator<ItemStack> itis=items.iterator();
		while(itis.hasNext())
		{
			ItemStack is=itis.next();
			// The line always ends with ";"; with no enchantments, "item=10:0;1;" splits into two
			// pieces because split drops trailing empty strings, so deserialize skips the
			// enchantment step.
			String s="item="+is.getTypeId()+":"+is.getDurability()+";"+is.getAmount()+";";
			if(is.getEnchantments().size()>0)
			{
				Iterator<Enchantment> itench=is.getEnchantments().keySet().iterator();
				List<String> lench=new LinkedList<String>();
				while(itench.hasNext())
				{
					Enchantment ench=itench.next();
					lench.add(ench.getId()+"-"+is.getEnchantmentLevel(ench));
				}
				if(lench.size()>0)
				{
					Iterator<String> itstr=lench.iterator();
					// Joins the id-level pairs with ":" and no trailing separator, for example
					// "5-1:7-2".
					while(true)
					{
						s+=itstr.next();
						if(itstr.hasNext()) s+=":";
						else break;
					}
				}
			}
			list.add(s);
		}
		itis=bounty.iterator();
		while(itis.hasNext())
		{
			ItemStack is=itis.next();
			String s="bounty="+is.getTypeId()+":"+is.getDurability()+";"+is.getAmount()+";";
			if(is.getEnchantments().size()>0)
			{
				Iterator<Enchantment> itench=is.getEnchantments().keySet().iterator();
				List<String> lench=new LinkedList<String>();
				while(itench.hasNext())
				{
					Enchantment ench=itench.next();
					lench.add(ench.getId()+"-"+is.getEnchantmentLevel(ench));
				}
				if(lench.size()>0)
				{
					Iterator<String> itstr=lench.iterator();
					while(true)
					{
						s+=itstr.next();
						if(itstr.hasNext()) s+=":";
						else break;
					}
				}
			}
			list.add(s);
		}
		return list;
	}
	
	public void save()
	{
		File f=new File(Main.dataFolder,name+".txt");
		if(f.exists())
		{
			System.out.println("Exists already. Overwriting file:"+name+".txt");
		}
		try(BufferedWriter bw=new BufferedWriter(new FileWriter(f)))
		{
			List<String> l=serialize();
			Iterator<String> it=l.iterator();
			while(it.hasNext())
			{
				bw.write(it.next());
				// A newline goes only between lines, so the file has no empty last line for
				// deserialize to reject.
				if(it.hasNext()) bw.newLine();
			}
		} catch (IOException e)
		{
			System.out.println("Could not read file "+name+".txt");
			e.printStackTrace();
		}
	}
	
	public String getName()
	{
		return name;
	}
	
	public int getCreatureRating()
	{
		return creatureRating;
	}
	
	public void setCreatureRating(int i)
	{
		creatureRating=i;
	}
	
	public void setEntityType(EntityType e)
	{
		type=e;
	}
	
	public EntityType getEntityType()
	{
		return type;
	}
	
	public void setMaxHitpoints(int i) {maxhp=i;}
	
	public int getMaxHitpoints() {return maxhp;}
	
	public void addEffect(PotionEffectType pet, int amplifier)
	{
		// Uses a fixed duration of 200000000 rather than a caller value.
		PotionEffect pe=new PotionEffect(pet,200000000,amplifier);
		effects.add(pe);
	}
	
	public void addEffect(PotionEffect pet)
	{
		effects.add(pet);
	}
	
	public void removeEffect(PotionEffectType pet)
	{
		// the list holds effects, so match them by their type
		Iterator<PotionEffect> itp=effects.iterator();
		while(itp.hasNext())
		{
			// Removes every effect of the given type, not just the first.
			if(itp.next().getType().equals(pet)) itp.remove();
		}
	}
	
	public LinkedList<PotionEffect> getEffects()
	{
		// Returns the live list, so changes by the caller change this setup; getItems, getBounty
		// and getAbilityList do the same.
		return effects;
	}
	
	public void addAbility(AnyAbility a)
	{
		specials.add(a);
	}
	
	public List<AnyAbility> getAbilityList()
	{
		return specials;
	}
	
	public void addItem(ItemStack is, float dropchance)
	{
		// Adding the same stack twice keeps two list entries but one map entry, holding the last
		// chance.
		items.add(is);
		this.dropchance.put(is, dropchance);
	}
	
	public void removeItem(ItemStack is)
	{
		items.remove(is);
		dropchance.remove(is);
	}
	
	public List<ItemStack> getItems()
	{
		return items;
	}
	
	public float getDropChance(ItemStack is)
	{
		if(dropchance.containsKey(is))
			return dropchance.get(is);
		return 0;
	}
	
	public void addBounty(ItemStack is)
	{
		bounty.add(is);
	}
	
	public List<ItemStack> getBounty()
	{
		return bounty;
	}

	public int getXpfactor()
	{
		return xpfactor;
	}

	public void setXpfactor(int xpfactor)
	{
		this.xpfactor = xpfactor;
	}
}
