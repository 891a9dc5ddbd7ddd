/*
 * Produces random IDs as UUID strings with the hyphens removed, which leaves 32 hex characters;
 * both methods give the same form.
 */
package com.torteren.secondmoveliveproject.ad

import java.util.UUID

object AdIdGenerator {

    // 为AdGroupId生成唯一ID
    fun generateIdForAdGroupId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    // 为KS生成ID
    fun generateIdForKS(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
