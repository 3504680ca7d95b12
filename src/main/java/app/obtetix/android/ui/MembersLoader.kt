/*
 * Fetches the account's member list from the container's account service and suspends until it
 * returns.
 */
package app.obtetix.android.ui

import app.obtetix.android.data.AppContainer
import app.obtetix.net.Member

internal suspend fun loadMembers(container: AppContainer): List<Member> = container.account.members()
