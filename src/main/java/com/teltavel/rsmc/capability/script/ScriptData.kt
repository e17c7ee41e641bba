package com.teltavel.rsmc.capability.script

/**
 * Data that plugin scripts keep on an object.
 */
class ScriptData
