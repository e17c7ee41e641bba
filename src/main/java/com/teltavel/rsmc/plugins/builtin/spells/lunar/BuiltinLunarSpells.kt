/*
 * Registers one spell book under the key held in LUNAR, then sixteen spells that name that book,
 * through the BuiltinPlugin setup hook. setup adds the book first, then opens a single
 * MagicSpells.builtin block that calls four private extension helpers, each adding a themed group
 * of MagicSpell definitions. Each definition bundles an id, literal display text, the book key, a
 * magic requirement, a rune cost, a sound, an icon string, a resolved colour list and one script
 * instance. Optional arguments such as exhaustion, projectile, castDelay and cooldown are set only
 * on some spells; the rest take MagicSpell's defaults.
 */
package com.teltavel.rsmc.plugins.builtin.spells.lunar

import com.teltavel.rsmc.item.stack
import com.teltavel.rsmc.library.item.ItemLibrary
import com.teltavel.rsmc.magic.spell.MagicSpell
import com.teltavel.rsmc.magic.spell.MagicSpells
import com.teltavel.rsmc.magic.spell.SpellProjectileData
import com.teltavel.rsmc.magic.spell.SpellSoundData
import com.teltavel.rsmc.magic.spellbook.SpellBook
import com.teltavel.rsmc.magic.spellbook.SpellBooks
import com.teltavel.rsmc.plugins.api.BuiltinPlugin
import com.teltavel.rsmc.plugins.api.data.builtin
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.ChargeJewelry
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.CureGroup
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.CureMe
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.CureOther
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.CurePlant
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.EnergyTransfer
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.FertileSoil
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.Geomancy
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.HealGroup
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.HealOther
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.Humidify
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.PlankMake
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.SpinFlax
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.StringJewelry
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.SuperglassMake
import com.teltavel.rsmc.plugins.builtin.spells.lunar.scripts.TanLeather
import com.teltavel.rsmc.plugins.json.common.WeightedColorDef
import com.teltavel.rsmc.plugins.resolve
import com.teltavel.rsmc.skill.SkillRequirements
import com.teltavel.rsmc.skill.Skills
import net.minecraft.network.chat.TextComponent
import net.minecraft.sounds.SoundEvents

/**
 * Holds no instance state; everything it contributes happens inside setup, and the only value
 * shared between calls is the LUNAR key in the companion object. The sixteen spells are split
 * across four private helpers by theme, so a new lunar spell can go into whichever helper fits
 * without other wiring in this class.
 */
class BuiltinLunarSpells : BuiltinPlugin {
    /**
     * The book is registered before the spell block runs, so a book under the LUNAR key has
     * already been added by the time any spell naming it is added.
     */
    override fun setup() {

        // Registers the lunar book, which the spells below name through the LUNAR string.
        SpellBooks.builtin { add(SpellBook(LUNAR)) }

        // The four helpers are extension functions on MagicSpells, so inside this receiver block
        // their unqualified add calls resolve to the MagicSpells instance given here; without such
        // a receiver they cannot be called. Groups are added in the order listed, with the cure
        // spells first and the misc spells last.
        MagicSpells.builtin {
            curePoison()
            farming()
            healing()
            misc()
        }
    }


    /**
     * Adds the three poison-curing spells in rising order of their magic level (68, 71, 74), an
     * order every helper in this class also follows. All three share the same sound arguments and
     * the same green palette, whose weights 2, 3 and 5 add up to 10. Only cureOther sets a
     * projectile and an exhaustion value.
     */
    private fun MagicSpells.curePoison() {
        // This is the spell aimed at another player: it carries SpellProjectileData with the same
        // four arguments used by energyTransfer and healOther, plus an exhaustion of 0.5. Its cost
        // swaps cureMe's 2 cosmic runes for 10 earth runes while keeping 2 astral and 1 law, for
        // 13 runes in all. The script is built with no arguments.
        add(
            MagicSpell(
                "cureOther",
                TextComponent("Cure Other"),
                TextComponent("Weakens venom and removes poison of sneaking player"),
                LUNAR,
                exhaustion = 0.5,
                requirements = SkillRequirements().require(Skills.MAGIC, 68, 65.0),
                runes = listOf(
                    ItemLibrary.Rune.earth.rune.stack(10),
                    ItemLibrary.Rune.astral.rune.stack(2),
                    ItemLibrary.Rune.law.rune.stack(1)
                ),
                projectile = SpellProjectileData(0.5, 10, 200, true),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAbUExURQAAAQD/ZjPKABhoAzlrGO3s7FvWMv379gAAACpB1+wAAAAJdFJOU///////////AFNPeBIAAAAJcEhZcwAADsMAAA7DAcdvqGQAAACTSURBVDhP1ZBLDoAwCESxfOz9T+xAsWpj6kYXTmJgmJdYoPqgHwIUStM0uAWaA6XwhwBaB8RrjqCj9dd34DTOQqT4kBcTNGvftgOq2NFzM2yqIDLJogAQB2AGu94DEQegA+C/YG6xiLsRiEdK5GkyaQXyCS1mfqg9hY7O2/2S1+lJ81NDbwDMcyCUpunqbvQDoNYNnrwa/qaig7kAAAAASUVORK5CYII=",
                colors = listOf(
                    WeightedColorDef(2f, "#283905"),
                    WeightedColorDef(3f, "#588800"),
                    WeightedColorDef(5f, "#98D023")
                ).resolve(),
                scripts = listOf(CureOther())
            )
        )

        // Leaves exhaustion and projectile unset, so both come from MagicSpell's defaults. Its
        // rune list matches cureGroup's except for the law count (1 here, 2 there), so a cost
        // change here should be checked against that spell.
        add(
            MagicSpell(
                "cureMe",
                TextComponent("Cure Me"),
                TextComponent("Weakens venom and removes poison"),
                LUNAR,
                requirements = SkillRequirements().require(Skills.MAGIC, 71, 69.0),
                runes = listOf(
                    ItemLibrary.Rune.cosmic.rune.stack(2),
                    ItemLibrary.Rune.astral.rune.stack(2),
                    ItemLibrary.Rune.law.rune.stack(1)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAVUExURQAAAQD/ZjPKABhoAzlrGFvWMgAAABBmVqcAAAAHdFJOU////////wAaSwNGAAAACXBIWXMAAA7DAAAOwwHHb6hkAAAAbUlEQVQ4T9WQSw6AMAhE+4He/8gCM4lKGk00XfRtYDJvUVrGCxsKJWAAKVXjWWitrxfkm4D7vG8qDGw4/L4avSr2LFgXmGCcb00C6qnQHbQivicBSPQMbDBIqar/f3K5cN5HUrrcR+5pwgbCGAd6xRSgGu5n1wAAAABJRU5ErkJggg==",
                colors = listOf(
                    WeightedColorDef(2f, "#283905"),
                    WeightedColorDef(3f, "#588800"),
                    WeightedColorDef(5f, "#98D023")
                ).resolve(),
                scripts = listOf(CureMe())
            )
        )

        // CureGroup takes 3.0, the same value passed first to HealGroup, CurePlant and
        // FertileSoil; what that number controls is decided inside the script, not here. The
        // description speaks of nearby sneaking players, so that text needs updating by hand along
        // with any change to the script's targeting.
        add(
            MagicSpell(
                "cureGroup",
                TextComponent("Cure Group"),
                TextComponent("Weakens venom and removes poison of nearby sneaking players"),
                LUNAR,
                requirements = SkillRequirements().require(Skills.MAGIC, 74, 74.0),
                runes = listOf(
                    ItemLibrary.Rune.cosmic.rune.stack(2),
                    ItemLibrary.Rune.astral.rune.stack(2),
                    ItemLibrary.Rune.law.rune.stack(2)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAYUExURQAAAe3s7AD/ZjPKABhoAzlrGFvWMgAAAOtGCrkAAAAIdFJOU/////////8A3oO9WQAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAJhJREFUOE/VkksSwzAIQ6kd7PvfuIBEM6V0vI42Qugl43xkH/QkQBqxob1MsmWYzJDQ0LCRMefl3gE+JZDZJxryB8jFDcAdUI4FoN1AbSDr51IGNjR/vhH9WpgrYF3IAFOe9QdA3QKXC62qzwWANHoGNt821qqX0uB+FAL1DsdXff5YsUmAMRqabWwVT9v/MI3YwP7rAcDebyfjFXBI8IPSAAAAAElFTkSuQmCC",
                colors = listOf(
                    WeightedColorDef(2f, "#283905"),
                    WeightedColorDef(3f, "#588800"),
                    WeightedColorDef(5f, "#98D023")
                ).resolve(),
                scripts = listOf(CureGroup(3.0))
            )
        )
    }

    /**
     * Adds the three plant spells. Each uses the single colour #00FF00 with weight 1, and each
     * sets an explicit exhaustion: 10.0 for geomancy and 6.0 for the other two, heavier than any
     * cure spell. Earth and astral runes appear in all three costs.
     */
    private fun MagicSpells.farming() {
        // Geomancy's script gets 5.0, larger than the 3.0 given to CurePlant and FertileSoil. Its
        // level of 65 is the lowest requirement in the book, yet its exhaustion of 10.0 is the
        // highest set anywhere in this class.
        add(
            MagicSpell(
                "geomancy",
                TextComponent("Geomancy"),
                TextComponent("Harvests nearby plants"),
                LUNAR,
                exhaustion = 10.0,
                requirements = SkillRequirements().require(Skills.MAGIC, 65, 60.0),
                runes = listOf(
                    ItemLibrary.Rune.earth.rune.stack(8),
                    ItemLibrary.Rune.astral.rune.stack(3),
                    ItemLibrary.Rune.nature.rune.stack(3)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAABRUExURQAAAZydnX9/f+3s7P3799XS0bu5t6ysrVyAmECIloi9yUNmeAoOCoutsDgzN3Zzb2VVQIRuTi4eDi1ldJKSkUA9PzuCFz9nF0g9FUI7IwAAAPqouGMAAAAbdFJOU///////////////////////////////////ACc0CzUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAADJSURBVDhP1dHbDoIwDAbgujItTAQ5w/s/qF3ZCV3UW/6bZf2/NEsG24+cEYDEXSTHC1wkKUkBKMQCUevrNY5Tq7AoBGitwjyhytYO3IKI0vYFEpWlBUEcAVFVVWSMBXc33w+3gKqaQwIee3UA3Ddt29TG5AAiMngCdH+AfsgA0JpMPXbdmAcwAWhj7CO5H9QHmKeJibHpGTSu9wBmjpDe1kPjFxyARP479gEsrufIIt87AOu6LtFYInNOBG/GCwcykcKDLzkB2LYXD4NRfbEZcAUAAAAASUVORK5CYII=",
                colors = listOf(WeightedColorDef(1f, "#00FF00")).resolve(),
                scripts = listOf(Geomancy(5.0))
            )
        )

        // Costs only two rune types, 8 earth and 1 astral. Only chargeJewelry also uses two types.
        // Its single astral rune ties humidify and spinFlax for the smallest astral cost here.
        add(
            MagicSpell(
                "curePlant",
                TextComponent("Cure Plant"),
                TextComponent("Cures nearby sick plants"),
                LUNAR,
                exhaustion = 6.0,
                requirements = SkillRequirements().require(Skills.MAGIC, 66, 60.0),
                runes = listOf(
                    ItemLibrary.Rune.earth.rune.stack(8),
                    ItemLibrary.Rune.astral.rune.stack(1)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAYUExURQAAAV6bQSdNAEGKBFKlAHR1cDdvAAAAAOj3ZJgAAAAIdFJOU/////////8A3oO9WQAAAAlwSFlzAAAOwgAADsIBFShKgAAAAJBJREFUOE/tkUsSgzAMQ42cz/1vXDlxgsFl2nWnWmAhvYmZIP2D/sDUHZAU+HTJgXviczr20Cux3wQi7EsxIixaTqColf0gcC5yIxWqGD0J+gQcDHUBZvfRPkI/iEdAmwHtGWgObCIB9vgGSCvUCQPiAQuYRIF9A7TlixoEwF8BWL3jE+D9B3lGBftevwD0/gIZDhfEa46ZJgAAAABJRU5ErkJggg==",
                colors = listOf(WeightedColorDef(1f, "#00FF00")).resolve(),
                scripts = listOf(CurePlant(3.0))
            )
        )

        // FertileSoil is the only script given arguments of two different kinds, the double 3.0
        // and the integer 1. Its 15 earth runes tie plankMake for the largest single rune stack in
        // the class, and its total of 21 runes is the highest of any spell.
        add(
            MagicSpell(
                "fertileSoil",
                TextComponent("Fertile Soil"),
                TextComponent("Upgrades dirt and compost for nearby plants"),
                LUNAR,
                exhaustion = 6.0,
                requirements = SkillRequirements().require(Skills.MAGIC, 83, 87.0),
                runes = listOf(
                    ItemLibrary.Rune.earth.rune.stack(15),
                    ItemLibrary.Rune.astral.rune.stack(3),
                    ItemLibrary.Rune.nature.rune.stack(3)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAhUExURQAAAS8fFUM5JWBNN1NJMUo8FINrQ5p3REGKBDlrGAAAAIOesg0AAAALdFJOU/////////////8ASk8B8gAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAJ1JREFUOE/VkFEShCAMQ7MIQrn/gW1LARerfpvB6ZA8AiPqiz4JXA4sBn7PJxBsP20fAIb/B2DjrazTRRcAkb/kA9g5E4YvGr4LREiPmTZZmjdGH9N0BvIzMPIdMroWoEE3QIGTTwBEZCUuIDll4l+sPVMLwC0CeA0pJWFYmQo/x/wOIMTIiDLSQ2WctBFYykiq6okNR5a0ca8PALUe5BwhvV//rBQAAAAASUVORK5CYII=",
                colors = listOf(WeightedColorDef(1f, "#00FF00")).resolve(),
                scripts = listOf(FertileSoil(3.0, 1))
            )
        )
    }

    /**
     * Adds the three spells that pass something from the caster to other players. They share a
     * two-colour palette of equal weights, #660000 and #CC0000, and all three include law runes;
     * the two heal spells also cost blood runes. Their levels, 91, 92 and 95, are the highest in
     * the book.
     */
    private fun MagicSpells.healing() {
        // Uses the same projectile arguments as cureOther and healOther, and an exhaustion of
        // 0.25, matching healOther. EnergyTransfer takes no arguments, so any amount it moves is
        // fixed inside the script.
        add(
            MagicSpell(
                "energyTransfer",
                TextComponent("Energy Transfer"),
                TextComponent("Transfer run energy to the target player"),
                LUNAR,
                exhaustion = 0.25,
                requirements = SkillRequirements().require(Skills.MAGIC, 91, 100.0),
                runes = listOf(
                    ItemLibrary.Rune.astral.rune.stack(3),
                    ItemLibrary.Rune.nature.rune.stack(1),
                    ItemLibrary.Rune.law.rune.stack(2)
                ),
                projectile = SpellProjectileData(0.5, 10, 200, true),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAYAAABzenr0AAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAJcEhZcwAADsMAAA7DAcdvqGQAAAJ6SURBVFhH7ZbPbtQwEMbHyWYLiBsgnoFDe6BFUFRVaCWkVn0OzjwLR16AM5dqK1VawaoCCt0K6KEneAHgCKibP8afPc46juO0Z/YnzXqSbPKNZ8ZOaMmS/x7BY4ud7QdUVhUNhyt8Js7+5L3cG23Wz6uqXI9FUVGaJHQw/aSPfRIeWwh1BTfGgKg1KTN9PFwxAUNYlhfaTweZHkN0ZmBv9Jg9Q1mYGR1MT6R2FBD1ESJX926K+dyIA2Rxf/KOj5pcKgDMjF0lus6e5SuPCxDEzvZG/WxkoCuAeI4VEK/+PCdYWxys8WgoPuaUHy8yFUs/6A3ARf7dYs9nTQvDLG4QMaIBoO5Pt+6L5MYLPuMFcTpfWAAE4ZYvRO8yBKaJTCmAOJ/o0acozthrkj3ErwxqdWYAy3AwMJfdjgby3og99b/1s9ogFDJ3f/CJZgBBYD0Ds5mc1FkAbiYQANh9siGSpN14V14F6F5ptElwJrC0Gv3gZELOVrWN3/Q3nktnAABBoP6ZmhF8GNLpBhHCblqXIRpACDSjlC+175cAhiz1rX2X3gDQgHZGMXFkBnYVcRANwL7RAMS/fX5N37/cpeL4LRX5aj3rUJcjaARfcRN30bkK8C6wy+/w6FSW+W+qZs/0cfbolR6xSWHECnFnDnHsIfZtKiil8fSD9n16S+CKQxgGYZgWZhG38ex3hG1cSkq+0qYzADzQF7d1xgbVEFDYEWXDNZAMRaOMITpLoC7JXz9/0K3bd/SRW2fUNeG9AUDk2vWb2p9fmKZFQLk6n+qzpPaH8BdRNAD8WuFskO7mRTm2qXZrDDF8CUHcB8FhNz08mvGZJUuWuBD9A0L8RwMBxfbFAAAAAElFTkSuQmCC",
                colors = listOf(
                    WeightedColorDef(1f, "#660000"),
                    WeightedColorDef(1f, "#CC0000")
                ).resolve(),
                scripts = listOf(EnergyTransfer())
            )
        )

        // The 0.75 given to HealOther is the same figure the description shows as 75%. Nothing
        // here ties the two together, so if one changes, the other must be edited to match. The
        // projectile and exhaustion match energyTransfer, and the cost is 3 astral, 3 law and 1
        // blood.
        add(
            MagicSpell(
                "healOther",
                TextComponent("Heal Other"),
                TextComponent("Transfer up to 75% of your health to the target player"),
                LUNAR,
                exhaustion = 0.25,
                requirements = SkillRequirements().require(Skills.MAGIC, 92, 101.0),
                runes = listOf(
                    ItemLibrary.Rune.astral.rune.stack(3),
                    ItemLibrary.Rune.law.rune.stack(3),
                    ItemLibrary.Rune.blood.rune.stack(1)
                ),
                projectile = SpellProjectileData(0.5, 10, 200, true),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAbUExURQAAAf5cMP0yAH8hAHsoGO3s7P379v97TQAAAFe6ck8AAAAJdFJOU///////////AFNPeBIAAAAJcEhZcwAADsMAAA7DAcdvqGQAAACaSURBVDhP1ZHhCsMwCIQ1xiXv/8Q7zS1tQ2kHYz96UPS8D5JY6Td6ICApmqHFKXQNlGJ/BNAGUKNyBG1t3H4CuzGLiONDXrSiec3XTsAdb4xctTVxEExYHADiBLAKB8GEhUDGCfgCxBFmI6413ArkJWvmNExGgWIiTTUW9UmhrYtW2tjkcbrTj/8C+gIwuwZSNENHd6IHAL2/AbI4GofuPC8bAAAAAElFTkSuQmCC",
                colors = listOf(
                    WeightedColorDef(1f, "#660000"),
                    WeightedColorDef(1f, "#CC0000")
                ).resolve(),
                scripts = listOf(HealOther(0.75))
            )
        )

        // HealGroup gets the 3.0 also used by CureGroup, followed by the 0.75 share used by
        // HealOther, which again matches the 75% in its description. Unlike the single-target
        // heal, it has no projectile and an exhaustion of 6.0. Its cost triples the blood runes (3
        // versus 1) and doubles the law runes (6 versus 3).
        add(
            MagicSpell(
                "healGroup",
                TextComponent("Heal Group"),
                TextComponent("Distribute up to 75% of your health to nearby players"),
                LUNAR,
                exhaustion = 6.0,
                requirements = SkillRequirements().require(Skills.MAGIC, 95, 124.0),
                runes = listOf(
                    ItemLibrary.Rune.astral.rune.stack(4),
                    ItemLibrary.Rune.law.rune.stack(6),
                    ItemLibrary.Rune.blood.rune.stack(3)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAYUExURQAAAe3s7P5cMP0yAH8hAHsoGP97TQAAAI6397kAAAAIdFJOU/////////8A3oO9WQAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAJpJREFUOE/VkkEWhDAIQxkq9v43HiCpPhnmdW02AX7Uosrc6E0BaURC+7hkirrc0IHQMBEd4wjvAlGtwOqjoqG/AmtwB+ARMJYlQLsDlUDOhxobElrsp8lVT1dsC0ILllpJnPUnANwGjhCoWdQlAFlyNiRP88PVS2lwOa+H1ztsX/X+Y+VkBdgmofnER7lt/8M0IoH91wsCc34Ba3gVEHUkFuMAAAAASUVORK5CYII=",
                colors = listOf(
                    WeightedColorDef(1f, "#660000"),
                    WeightedColorDef(1f, "#CC0000")
                ).resolve(),
                scripts = listOf(HealGroup(3.0, 0.75))
            )
        )
    }

    /**
     * Adds seven item-processing spells, the largest group. Four of them (humidify, tanLeather,
     * stringJewelry, plankMake) set castDelay and cooldown both to 36L; the other three leave both
     * at MagicSpell's defaults. None of the seven sets exhaustion or a projectile.
     */
    private fun MagicSpells.misc() {
        // Humidify is the only spell in the class that uses SoundEvents.f_12541_ instead of
        // f_11756_; its other three sound arguments match every other spell. Its palette is the
        // single blue #0077FF.
        add(
            MagicSpell(
                "humidify",
                TextComponent("Humidify"),
                TextComponent("Fills empty liquid vessels with water"),
                LUNAR,
                castDelay = 36L,
                cooldown = 36L,
                requirements = SkillRequirements().require(Skills.MAGIC, 68, 65.0),
                runes = listOf(
                    ItemLibrary.Rune.water.rune.stack(3),
                    ItemLibrary.Rune.fire.rune.stack(1),
                    ItemLibrary.Rune.astral.rune.stack(1)
                ),
                sound = SpellSoundData(SoundEvents.f_12541_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAYUExURQAAAVt6lkJjdzhNWSkpKikCJlnE2gAAAHS0hpUAAAAIdFJOU/////////8A3oO9WQAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAK1JREFUOE/NkdsOwyAMQ7lk4///eLZLShYmTTxtlmhJfUiMWsYX/RtQpFm4Ql2qlIhVltqkRNwV/U4lwovLNzMRIUoA4COCiBAlAsYUIBTGCX/hCt0YogGLUeaz4pTas03voN+AhxKyPUIC4IQM8GzDFHawRiwBhv4MSAKPfcS8ImdoZ9NfITk/yP0JXD8SX+/lvgNUwSlfSwfAZ/8AkPfc/ANAO19Bqdz1e2CMF9lWFXSsFwFxAAAAAElFTkSuQmCC",
                colors = listOf(WeightedColorDef(1f, "#0077FF")).resolve(),
                scripts = listOf(Humidify())
            )
        )

        // The 8.0 passed to SpinFlax is the same count the description gives as 8 flax, so the
        // text and the argument need to change together. Its palette weights 5, 3 and 2 sum to 10,
        // like the other three-colour palettes in the misc group.
        add(
            MagicSpell(
                "spinFlax",
                TextComponent("Spin Flax"),
                TextComponent("Converts 8 flax into bowstring"),
                LUNAR,
                requirements = SkillRequirements().require(Skills.MAGIC, 76, 75.0),
                runes = listOf(
                    ItemLibrary.Rune.air.rune.stack(5),
                    ItemLibrary.Rune.astral.rune.stack(1),
                    ItemLibrary.Rune.nature.rune.stack(2)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAVUExURQAAAf+KDv/LM7qehpl/ZXVlUQAAAJpI9dAAAAAHdFJOU////////wAaSwNGAAAACXBIWXMAAA7DAAAOwwHHb6hkAAAAr0lEQVQ4T9WRQRKFIAxDCwL3P7IJLaV8Yf7SMQuF5FFslfZHHwNEtrCbknJeaNsEIA0A4QXpbnopJT0mhfFlJeyJFMq4RaSUgnS9wgCIcfEU2gAxHsD8BuTqDPm2A5XnzTD9ABUdoE6A5hJ27Qo9QrEgjyqGPs1bAJUiXuMJQGC8RgTg24rjfgKsPJgjMJjTFZ3gsPi/zNSXSTvg//KJrwAEhhM/AxQhW+6BqPeB1m5scRPIpBjyyQAAAABJRU5ErkJggg==",
                colors = listOf(
                    WeightedColorDef(5f, "#00AA00"),
                    WeightedColorDef(3f, "#0000AA"),
                    WeightedColorDef(2f, "#969696")
                ).resolve(),
                scripts = listOf(SpinFlax(8.0))
            )
        )

        // SuperglassMake receives 16.0, the largest number passed to any script here; what it
        // counts is decided by the script. The cost of 10 air, 6 fire and 2 astral comes to 18
        // runes.
        add(
            MagicSpell(
                "superglassMake",
                TextComponent("Superglass Make"),
                TextComponent("Converts sand and seaweed or soda ash into molten glass"),
                LUNAR,
                requirements = SkillRequirements().require(Skills.MAGIC, 77, 78.0),
                runes = listOf(
                    ItemLibrary.Rune.air.rune.stack(10),
                    ItemLibrary.Rune.fire.rune.stack(6),
                    ItemLibrary.Rune.astral.rune.stack(2)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAbUExURQAAAYDD7+3s7GgFB9AMLuGtneNBboJVSwAAAP8LsM4AAAAJdFJOU///////////AFNPeBIAAAAJcEhZcwAADsMAAA7DAcdvqGQAAACASURBVDhP1ZLZDoAgDAQ55Pj/L7bFhuwSwESfmBegnWyq4OoLhwmOsCIJHpgLofNViPFqpLQVct4LeStEaUt/IThfyiNAHwSJKGpwAArNGANIEGP4jQIddI4A96DwSTLCWLHV+CnoO9AZaArayxe0y1wIvU8GbgErCZg25QCh1hvwOhroBnyugAAAAABJRU5ErkJggg==",
                colors = listOf(
                    WeightedColorDef(5f, "#B22222"),
                    WeightedColorDef(3f, "#FFBB00"),
                    WeightedColorDef(2f, "#E8FFFF")
                ).resolve(),
                scripts = listOf(SuperglassMake(16.0))
            )
        )

        // TanLeather gets 8.0, as SpinFlax does. It shares castDelay, cooldown and the brown
        // palette (#6E4821, #8E6841, #AE8861 at weights 5, 3, 2) with stringJewelry and plankMake,
        // so changing that palette means editing three places.
        add(
            MagicSpell(
                "tanLeather",
                TextComponent("Tan Leather"),
                TextComponent("Converts held hides into leather"),
                LUNAR,
                castDelay = 36L,
                cooldown = 36L,
                requirements = SkillRequirements().require(Skills.MAGIC, 78, 81.0),
                runes = listOf(
                    ItemLibrary.Rune.fire.rune.stack(5),
                    ItemLibrary.Rune.astral.rune.stack(2),
                    ItemLibrary.Rune.nature.rune.stack(1)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAA8UExURQAAAYJXRYZWLZpzSAoOCptoNRgPCK+QasKkhp6BY4RrRtK/pWZVQF1JN0U5JWNDJzs2OUMrIFNJMQAAAN5Mw68AAAAUdFJOU/////////////////////////8AT0/nEQAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAONJREFUOE/VUdluwzAMk6x0jlQ73pb//9dSPhYHqLHnEtBhkaGchM5/8IECwtFjQj/VKRGHFmPitWXBdOMQHvIIANEXc6daliASgsQYEegAuQnAOPZ9R0AC6CzARq10FSCp3e8AkOksuOa9olNXwOc587MgGdY4ZLyB4+bgLJLqwiGzigouyHnhoCrCbrBwSCxiSdVs4RBhYNlwl3cOlDObKB9JoSrXvNctlcJ49PsHFsblGESvlEvx3/RLdCQsuhStEFea3dl3MYexZQgkkqMeHH9fs2UftmaAtsG0ssYHCM7zBXpxO1Hlsy33AAAAAElFTkSuQmCC",
                colors = listOf(
                    WeightedColorDef(5f, "#6E4821"),
                    WeightedColorDef(3f, "#8E6841"),
                    WeightedColorDef(2f, "#AE8861")
                ).resolve(),
                scripts = listOf(TanLeather(8.0))
            )
        )

        // StringJewelry takes no arguments. Its requirement, level 80 with 83.0 as the second
        // value, sits between tanLeather and plankMake and keeps the group's rising order.
        add(
            MagicSpell(
                "stringJewelry",
                TextComponent("String Jewelry"),
                TextComponent("String held amulets without wool"),
                LUNAR,
                castDelay = 36L,
                cooldown = 36L,
                requirements = SkillRequirements().require(Skills.MAGIC, 80, 83.0),
                runes = listOf(
                    ItemLibrary.Rune.earth.rune.stack(10),
                    ItemLibrary.Rune.water.rune.stack(5),
                    ItemLibrary.Rune.astral.rune.stack(2)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAhUExURWBNN62UaYNrQ1NJMf72cPvJAd3Qse3s7P379v+MDAAAAKQtoGEAAAALdFJOU/////////////8ASk8B8gAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAJpJREFUOE/l0FsWwyAIBFAQbav7X3BhIERy0tMFZD6ica7mQetPnggoErfIdkPEDSkkp1qz7ycyE8sJyNqY26NaFjEwJoJg4RAJ7Cq99zEGhO+oQPsXM7u4Aj3R+rcGIp6ZAL9A+48LOd/4GFXIYKsDxPIJVCSYsi3HqMkT2sR3eApw0eYPAMFc+wJMTM3eV7D96kwFN3kEWOsLizwimiAaig8AAAAASUVORK5CYII=",
                colors = listOf(
                    WeightedColorDef(5f, "#6E4821"),
                    WeightedColorDef(3f, "#8E6841"),
                    WeightedColorDef(2f, "#AE8861")
                ).resolve(),
                scripts = listOf(StringJewelry())
            )
        )

        // PlankMake gets 5.0, the same value Geomancy takes. Its cost of 15 earth, 2 astral and 1
        // nature totals 18 runes, the same total as superglassMake but with earth in place of air
        // and fire.
        add(
            MagicSpell(
                "plankMake",
                TextComponent("Plank Make"),
                TextComponent("Convert logs into more planks"),
                LUNAR,
                castDelay = 36L,
                cooldown = 36L,
                requirements = SkillRequirements().require(Skills.MAGIC, 86, 90.0),
                runes = listOf(
                    ItemLibrary.Rune.earth.rune.stack(15),
                    ItemLibrary.Rune.astral.rune.stack(2),
                    ItemLibrary.Rune.nature.rune.stack(1)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAbUExURQAAAbB7QraITsedZ5p3RGBNN4NrQ+GtnQAAAE3NyjsAAAAJdFJOU///////////AFNPeBIAAAAJcEhZcwAADsMAAA7DAcdvqGQAAACzSURBVDhP3ZDJDoQwDEOzUfr/XzxOlzQtSHOescSB+NkJUP2i/wW22RMg4jw8ASJhUVrjAyARFWVZJRuAuMIHwTKNBMCGCQ878AxnAcQe7iaW2NWtaJrbOyNl+APAp7XtqMcKMDMfwO0pmOoSvsKfQAHRbvAjEQ8/AYwjGEvivK4BmFc031K9KwC7/TP2elcCPL7Xu8Z7J8561wJK0bPeNSdkZvq0F4Cf+RKHXodZPwDU+gFtuRrRudlRsQAAAABJRU5ErkJggg==",
                colors = listOf(
                    WeightedColorDef(5f, "#6E4821"),
                    WeightedColorDef(3f, "#8E6841"),
                    WeightedColorDef(2f, "#AE8861")
                ).resolve(),
                scripts = listOf(PlankMake(5.0))
            )
        )

        // This is the last and highest-level spell of the misc group. It is one of two spells with
        // only two rune types, and its 5 astral runes are the most of any spell. The requirement's
        // second value, 97.5, is the only one here with a fractional part. ChargeJewelry takes no
        // arguments, and the spell uses the single purple #990099.
        add(
            MagicSpell(
                "chargeJewelry",
                TextComponent("Charge Jewelry"),
                TextComponent("Recharges jewelry"),
                LUNAR,
                requirements = SkillRequirements().require(Skills.MAGIC, 89, 97.5),
                runes = listOf(
                    ItemLibrary.Rune.astral.rune.stack(5),
                    ItemLibrary.Rune.cosmic.rune.stack(3)
                ),
                sound = SpellSoundData(SoundEvents.f_11756_, 1f, 0.75f, 1.25f),
                icon = "iVBORw0KGgoAAAANSUhEUgAAACAAAAAgCAMAAABEpIrGAAAAAXNSR0IArs4c6QAAAARnQU1BAACxjwv8YQUAAAAzUExURRgPCP/9B8qkCIxyBbOPAf379i4eDT5NHEUMY24B4E4GkYw1/2QGl2ZQAPvJAs2m/wAAAF4uL9wAAAARdFJOU/////////////////////8AJa2ZYgAAAAlwSFlzAAAOwwAADsMBx2+oZAAAAKRJREFUOE/lkdEShCAIRclKuair//+1kTGrzeTuB3ReEO55YJDqH94okGFtY2xoWZxz6+ZuQ6sK7d5Yx6nVlgcGRDiMxvdFzgdEJElJjdznVit9PMdSALDwRAAKBDGyTISUEjSPIn57FOTKfwjCZ14EE0G3O3Nm9v1W/bHqGS5ieBIqZTV0z/MM+zC2qqhhDPkoqJGz/pabfZY2hrWNW/PEK4RaD4lCOA3OrvEIAAAAAElFTkSuQmCC",
                colors = listOf(WeightedColorDef(1f, "#990099")).resolve(),
                scripts = listOf(ChargeJewelry())
            )
        )
    }

    /**
     * Keeps the book key in one place, so the SpellBook registration and all sixteen spells use
     * the identical string; changing it moves them all together.
     */
    companion object {
        /**
         * Because the constant is private, code outside this class cannot refer to the key through
         * it.
         */
        private const val LUNAR = "lunar"
    }
}
