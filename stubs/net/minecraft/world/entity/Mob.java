// Stand-in for Minecraft's mob: a target, aggression and the AI helpers.
package net.minecraft.world.entity;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.sensing.Sensing;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private final Sensing sensing = new Sensing(this);
    private final PathNavigation navigation = new PathNavigation();
    private final MoveControl moveControl = new MoveControl();
    private final LookControl lookControl = new LookControl();
    private LivingEntity target;
    private boolean aggressive;

    public Mob(Level level) {
        this(level, 1.95F, m_21552_());
    }

    protected Mob(Level level, float height, AttributeSupplier.Builder attributes) {
        super(level, height, attributes);
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22277_, 16);
    }

    public LivingEntity m_5448_() { return target; }
    public void m_6710_(LivingEntity target) { this.target = target; }
    public boolean m_5912_() { return aggressive; }
    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }
    public Sensing m_21574_() { return sensing; }
    public PathNavigation m_21573_() { return navigation; }
    public MoveControl m_21566_() { return moveControl; }
    public LookControl m_21563_() { return lookControl; }
    /**
     * Turns to face the entity at once, ignoring the turn limits that Minecraft's applies.
     */
    public void m_21391_(Entity entity, float maxYaw, float maxPitch) { m_7618_(EntityAnchorArgument.Anchor.EYES, entity.m_146892_()); }

    /**
     * Deals only the attack value, with none of the knockback or enchantment effects that
     * Minecraft's adds.
     */
    public boolean m_7327_(Entity target) {
        return target.m_6469_(m_9236_().m_269111_().m_269333_(this), (float) m_21133_(Attributes.f_22281_));
    }
}
