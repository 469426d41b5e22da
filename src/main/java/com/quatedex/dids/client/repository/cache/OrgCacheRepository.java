/*
 * Declares a class with no members, holding no state and offering no methods.
 */
package com.quatedex.dids.client.repository.cache;

public class OrgCacheRepository {
}
