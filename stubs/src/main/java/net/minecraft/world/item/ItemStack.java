// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(Items.AIR);
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item) {
        this.item = item;
        count = 1;
    }

    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public int m_41613_() {
        return count;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    public boolean m_41619_() {
        return item == Items.AIR || count <= 0;
    }

    public CompoundTag m_41784_() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public ItemStack m_41777_() {
        // An empty stack is copied as is, where Minecraft returns the shared empty stack.
        ItemStack copy = new ItemStack(item);
        copy.count = count;
        copy.tag = tag == null ? null : tag.copy();
        return copy;
    }

    @Override
    public String toString() {
        return m_41619_() ? "nothing" : count + " x " + item;
    }
}
