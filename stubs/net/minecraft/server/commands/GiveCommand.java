// Stand-in for Minecraft's GiveCommand: `give <targets> <item> [count]`, the targets being @s or a player's name.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class GiveCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Targets take only @s or one exact player name, not Minecraft's entity selectors such as
        // @a or @p, and the item takes no NBT.
        dispatcher.register(Commands.literal("give").requires(source -> source.hasPermission(2))
                .then(Commands.argument("targets", StringReader::readUnquotedString)
                        .then(Commands.argument("item", GiveCommand::item)
                                .executes(context -> give(context, 1))
                                .then(Commands.argument("count", IntegerArgumentType.integer(1))
                                        .executes(context -> give(context, IntegerArgumentType.getInteger(context, "count")))))));
    }

    private static Item item(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String id = reader.readUnquotedString();
        ResourceLocation key = new ResourceLocation(id.contains(":") ? id : "minecraft:" + id);
        if (ForgeRegistries.ITEMS.containsKey(key)) return ForgeRegistries.ITEMS.getValue(key);
        reader.setCursor(start);
        throw CommandSyntaxException.at("Unknown item '" + id + "'", reader);
    }

    /** Adds count of the item to the target's inventory, split into full stacks by the inventory. */
    private static int give(CommandContext<CommandSourceStack> context, int count) throws CommandSyntaxException {
        CommandSourceStack source = context.getSource();
        String name = context.getArgument("targets", String.class);
        ServerPlayer target = name.equals("@s") ? source.m_81375_() : null;
        for (ServerPlayer player : source.getServer().getPlayerList().getPlayers())
            if (target == null && player.getScoreboardName().equals(name)) target = player;
        if (target == null) throw new CommandSyntaxException("No player was found");
        ItemStack stack = new ItemStack(context.getArgument("item", Item.class), count);
        target.m_36356_(stack.m_41777_());
        source.sendSuccess(new TranslatableComponent("commands.give.success.single", count, stack.m_41611_(), target.getName()), true);
        return 1;
    }
}
