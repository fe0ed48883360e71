// Stand-in for Tensura's Element; not the real enum.
package io.github.jalrovia.tensura.ability.magic;

public enum Element {
    SPACE
}
