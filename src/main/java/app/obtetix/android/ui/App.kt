/*
 * Picks the app's top screen from the session state and, once logged in, hosts every screen in one
 * navigation graph under a shared top bar and tab bar. ObtetixRoot collects
 * container.session.state and passes the container to the login, lock, family-setup or main shell
 * screen. MainShell owns the nav controller. The top bar reads the current route to choose a title
 * and a back arrow, the bottom bar switches sections through openTab, and each route builds its
 * screen with callbacks that navigate further. Route arguments arrive as strings through the arg
 * helper, and sign-out runs from a confirmation dialog in the shell's coroutine scope.
 */
package app.obtetix.android.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Logout
import androidx.compose.material.icons.outlined.Groups
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material.icons.outlined.Shield
import androidx.compose.material.icons.outlined.ShoppingCart
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.obtetix.android.data.AppContainer
import app.obtetix.android.data.AuthState
import app.obtetix.android.data.safe
import kotlinx.coroutines.launch

/**
 * The order here is the order of the bottom bar. Each route must equal a composable route in the
 * NavHost below, because the title lookup, the selected item and openTab all compare against these
 * strings. "home" is also the graph's start destination.
 */
private val TABS = listOf(
    Tab("home", "Início", Icons.Outlined.Home),
    Tab("scan", "Escanear", Icons.Outlined.QrCodeScanner),
    Tab("shopping", "Compras", Icons.Outlined.ShoppingCart),
    Tab("prep", "Preparo", Icons.Outlined.Shield),
    Tab("family", "Família", Icons.Outlined.Groups),
)

/** The app by session state: login, lock, family setup, or the shell with its tabs and routes. */
@Composable
fun ObtetixRoot(container: AppContainer, activity: FragmentActivity) {
    // A state change swaps the whole subtree. Leaving LoggedIn discards MainShell's remembered nav
    // controller, so coming back starts a fresh back stack at "home".
    val state by container.session.state.collectAsState()
    when (state) {
        AuthState.LoggedOut -> LoginScreen(container)
        AuthState.Locked -> LockScreen(container, activity)
        AuthState.NoFamily -> FamilySetupScreen(container)
        AuthState.LoggedIn -> MainShell(container)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun MainShell(container: AppContainer) {
    val nav = rememberNavController()
    val scope = rememberCoroutineScope()
    val entry by nav.currentBackStackEntryAsState()
    // destination.route is the route pattern, such as "product/{id}", not the filled path. Only
    // the argument-free tab routes can therefore match TABS. On every other screen tab is null and
    // the title falls back to "Obtetix".
    val route = entry?.destination?.route
    val tab = TABS.find { it.route == route }
    // Only controls whether the sign-out dialog at the end of the shell is shown.
    var confirmSignOut by remember { mutableStateOf(false) }

    // Keyed on Unit, so it runs once each time the shell enters composition. On failure session.me
    // keeps whatever value it already had.
    LaunchedEffect(Unit) {
        safe { container.loadMe() }.onSuccess { container.session.me.value = it }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(tab?.label ?: "Obtetix") },
                navigationIcon = {
                    if (tab == null && nav.previousBackStackEntry != null) {
                        IconButton(onClick = { nav.popBackStack() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Voltar")
                        }
                    }
                },
                actions = {
                    IconButton(onClick = { confirmSignOut = true }) {
                        Icon(Icons.AutoMirrored.Outlined.Logout, "Sair")
                    }
                },
            )
        },
        bottomBar = {
            NavigationBar {
                // selected compares each tab with the current route pattern, so no item is
                // highlighted while a detail screen such as "product/{id}" is on top.
                TABS.forEach { t ->
                    NavigationBarItem(
                        selected = t.route == route,
                        onClick = { nav.openTab(t.route) },
                        icon = { Icon(t.icon, contentDescription = null) },
                        label = { Text(t.label) },
                    )
                }
            }
        },
    ) { padding ->
        NavHost(nav, startDestination = "home", modifier = Modifier.padding(padding)) {
            composable("home") {
                DashboardScreen(container, onNavigate = { nav.navigate(it) }, onOpen = { nav.navigate("product/$it") })
            }
            composable("products") {
                ProductsScreen(container, onProduct = { nav.navigate("product/$it") }, onEdit = { nav.navigate("product/new") })
            }
            composable("products-low") {
                ProductsScreen(container, onProduct = { nav.navigate("product/$it") }, onEdit = { nav.navigate("product/new") }, lowOnly = true)
            }
            // The code query argument is optional. The scanner opens "product/new?code=<scanned>"
            // and gets it back in scannedCode, while "product/new" from the product list yields
            // null. After a save, the form's own entry is popped, inclusive, by its pattern, and
            // the batch form for the new id opens. Back from that batch form therefore skips the
            // finished form.
            composable(
                "product/new?code={code}",
                listOf(navArgument("code") { type = NavType.StringType; nullable = true; defaultValue = null }),
            ) {
                ProductFormScreen(
                    container, scannedCode = it.arguments?.getString("code"),
                    onSaved = { id -> nav.navigate("product/$id/batch") { popUpTo("product/new?code={code}") { inclusive = true } } },
                    onBack = { nav.popBackStack() },
                )
            }
            // arg gives "" when the segment is missing, so the screen always receives a string id.
            composable("product/{id}") {
                val id = it.arg("id")
                ProductDetailScreen(
                    container, productId = id,
                    onEntry = { nav.navigate("product/$id/batch") },
                    onEdit = { nav.navigate("product/$id/edit") },
                    onEditBatch = { nav.navigate("batch/$it/edit") },
                    onRecipe = { r -> nav.navigate("recipe/${r.id}") },
                )
            }
            composable("product/{id}/edit") {
                // The save callback does nothing here, unlike the new-product route, which moves
                // on to the batch form. Leaving this screen goes through onBack.
                ProductFormScreen(container, scannedCode = null, onSaved = {}, productId = it.arg("id"), onBack = { nav.popBackStack() })
            }
            composable("product/{id}/batch") {
                BatchFormScreen(container, it.arg("id"), onDone = { nav.popBackStack() })
            }
            composable("batch/{id}/edit") {
                BatchEditScreen(container, it.arg("id"), onDone = { nav.popBackStack() })
            }
            composable("batches/{status}") {
                BatchesScreen(container, it.arg("status"), onProduct = { id -> nav.navigate("product/$id") })
            }
            composable("scan") {
                // A code that matches a product opens its detail. Any other code opens the
                // new-product form with the code carried in the query.
                ScannerScreen(container, onProduct = { nav.navigate("product/$it") }, onNew = { nav.navigate("product/new?code=$it") })
            }
            composable("anvisa") { AnvisaScreen(container, onSelectProduct = { nav.navigate("product/$it") }) }
            composable("nutrition") {
                NutritionScreen(container, onOpenProduct = { nav.navigate("product/${it.id}") }, onOpenFoodTable = { nav.navigate("foods") })
            }
            composable("foods") { FoodTableScreen(container) }
            composable("spending") { SpendingScreen(container) }
            composable("unpriced") { UnpricedBatchesScreen(container, onProduct = { nav.navigate("product/$it") }) }
            composable("shopping") {
                ShoppingListsScreen(container, onOpen = { nav.navigate("shop/$it") }, onSuggestions = { nav.navigate("shop/suggestions") })
            }
            composable("shop/suggestions") { ShoppingSuggestionsScreen(container, onProduct = { nav.navigate("product/$it") }) }
            composable("shop/{id}") { ShoppingListScreen(container, it.arg("id")) }
            composable("prep") { PrepScreen(onOpen = { nav.navigate(it) }) }
            composable("plan") { PlanScreen(container, onPlaces = { nav.navigate("places") }) }
            composable("autonomy") { AutonomyScreen(container, onPeople = { nav.navigate("nutrition") }) }
            composable("kits") { KitsScreen(container, onKit = { nav.navigate("kit/$it") }) }
            composable("kit/{id}") { KitScreen(container, it.arg("id"), onDeleted = { nav.popBackStack() }) }
            composable("guides") { GuidesScreen(onGuide = { nav.navigate("guide/$it") }) }
            composable("guide/{id}") { GuideScreen(it.arg("id")) }
            composable("recipes") { RecipesScreen(container, onRecipe = { nav.navigate("recipe/$it") }) }
            // The id segment must be a decimal number, since toLong is applied to it before the
            // screen is built.
            composable("recipe/{id}") {
                RecipeScreen(container, it.arg("id").toLong(), onProduct = { nav.navigate("product/$it") })
            }
            composable("family") { FamilyScreen(container, onOpenEntry = { nav.navigate(it) }) }
            composable("account") { AccountScreen(container) }
            composable("about") { AboutScreen(container) }
            composable("places") {
                // A null id means create, so "place/new" is built. Any other id opens that place's
                // form, and both routes pop back when done.
                PlacesScreen(container, onEdit = { id -> nav.navigate(if (id == null) "place/new" else "place/$id") })
            }
            composable("place/new") { PlaceFormScreen(container, null, onDone = { nav.popBackStack() }) }
            composable("place/{id}") { PlaceFormScreen(container, it.arg("id"), onDone = { nav.popBackStack() }) }
            composable("admin") { AdminHomeScreen(onOpen = { nav.navigate(it) }) }
            composable("admin/users") { AdminUsersScreen(container, onUser = { id -> nav.navigate("admin/user/$id") }) }
            composable("admin/user/{id}") { AdminUserScreen(container, it.arg("id").toLong()) }
            composable("admin/attempts") { AttemptsScreen(container) }
            composable("admin/movements") { MovementsScreen(container, onProduct = { nav.navigate("product/$it") }) }
            // The kind segment must be one that recordKind maps to a non-null value, because the
            // !! throws otherwise.
            composable("admin/records/{kind}") { RecordsScreen(container, recordKind(it.arg("kind"))!!) }
        }
    }

    // Drawn after the Scaffold, so it appears over the shell. Confirm first hides the dialog and
    // then launches signOut in the shell's scope.
    if (confirmSignOut) {
        AlertDialog(
            onDismissRequest = { confirmSignOut = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmSignOut = false
                    scope.launch { container.signOut() }
                }) { Text("Sair") }
            },
            dismissButton = { TextButton(onClick = { confirmSignOut = false }) { Text("Cancelar") } },
            title = { Text("Sair deste aparelho?") },
            text = {
                Text(
                    "Apaga deste celular a conta e os dados (cifrados). Eles continuam no servidor e voltam quando " +
                        "você entrar de novo. O que ainda não foi sincronizado se perde: sincronize antes, com internet.",
                )
            },
        )
    }
}

/**
 * A missing argument becomes "" rather than null, so every route callback above gets a non-null
 * string.
 */
private fun NavBackStackEntry.arg(key: String) = arguments?.getString(key) ?: ""

/**
 * A tab keeps one copy of itself on the stack and comes back with its saved state; the tab of the
 * section in use goes back to its first screen.
 */
private fun NavHostController.openTab(route: String) {
    // Finds the topmost back stack entry whose route is a tab, which is the section in use. For
    // example, with home > scan > product/{id}, the section is scan.
    val section = currentBackStack.value.lastOrNull { e -> TABS.any { it.route == e.destination.route } }
    // Tapping the active section pops down to its tab screen without removing it. In the example,
    // Scan drops product/{id} and shows scan again.
    if (section?.destination?.route == route) {
        popBackStack(route, inclusive = false)
        return
    }
    navigate(route) {
        // Pops everything above the start destination and saves that stack. launchSingleTop
        // prevents a second copy of the target, and restoreState brings back whatever stack the
        // target tab had saved when it was last left.
        popUpTo(graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
