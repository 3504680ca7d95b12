/*
 * Declares the Retrofit service for the stock backend. Every call is a suspend function whose path
 * is resolved against the base URL of the Retrofit instance that builds it. Methods typed with a
 * model return the decoded body, and per Retrofit they throw an HttpException on a non-2xx status.
 * Methods typed Response<...> instead return the status and headers for the caller to check.
 * Generic record calls carry JsonObject bodies keyed by a kind path segment. Image and invoice
 * uploads go as multipart forms.
 */
package app.obtetix.android.data

import kotlinx.serialization.json.JsonObject
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

interface EstoqueApi {
    @POST("auth/token/")
    suspend fun login(@Body body: TokenRequest): TokenPair

    /**
     * Returns Response<Unit>, so a failed logout gives the caller a status to inspect rather than
     * an exception.
     */
    @POST("auth/logout/")
    suspend fun logout(@Body body: RefreshRequest): Response<Unit>

    @GET("auth/me/")
    suspend fun me(): Me

    @GET("dashboard/")
    suspend fun dashboard(): Dashboard

    @Multipart
    @POST("products/")
    suspend fun createProduct(
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part?,
    ): Product

    /**
     * The image part is optional here as well: without one only the fields change. Use
     * patchProduct for JSON-only changes.
     */
    @Multipart
    @PATCH("products/{id}/")
    suspend fun updateProduct(
        @Path("id") productId: String,
        @PartMap fields: Map<String, @JvmSuppressWildcards RequestBody>,
        @Part image: MultipartBody.Part?,
    ): Product

    @GET("products/{id}/")
    suspend fun product(@Path("id") productId: String): Product

    @GET("products/{id}/details/")
    suspend fun productDetails(@Path("id") productId: String): ProductDetails

    /**
     * One entry point serves several collections. kind fills the first path segment and Retrofit
     * URL-encodes it, so a value containing a slash becomes %2F rather than a deeper path. limit
     * is always sent, 200 unless given, and rows come back as raw JsonObject for the caller to
     * read.
     */
    @GET("{kind}/")
    suspend fun records(
        @Path("kind") kind: String,
        @Query("limit") limit: Int = 200,
    ): Page<JsonObject>

    @POST("{kind}/")
    suspend fun createRecord(@Path("kind") kind: String, @Body payload: JsonObject): JsonObject

    @PATCH("{kind}/{recordId}/")
    suspend fun updateRecord(
        @Path("kind") kind: String,
        @Path("recordId") recordId: String,
        @Body payload: JsonObject,
    ): JsonObject

    /**
     * Response<Unit> lets the caller check the status of a delete, such as a 404, without catching
     * an exception.
     */
    @DELETE("{kind}/{recordId}/")
    suspend fun deleteRecord(@Path("kind") kind: String, @Path("recordId") recordId: String): Response<Unit>

    @GET("products/{id}/recipes/")
    suspend fun productRecipes(@Path("id") productId: String): RecipeList

    @PATCH("products/{id}/")
    suspend fun patchProduct(@Path("id") productId: String, @Body payload: JsonObject): Product

    /**
     * Retrofit omits null query values, so `search`, `category`, `low_stock` and `product_kind`
     * are only sent when given. `in_stock=true` is always sent unless the caller passes false.
     */
    @GET("products/")
    suspend fun products(
        @Query("search") query: String? = null,
        @Query("in_stock") inStock: Boolean = true,
        @Query("category") categoryId: String? = null,
        @Query("low_stock") lowStock: Boolean? = null,
        @Query("product_kind") kind: String? = null,
    ): Page<Product>

    @GET("products/kinds/")
    suspend fun productKinds(): List<KindCount>

    /**
     * The ordering value is always sent: callers that omit it get the default string, and there is
     * no null to drop it.
     */
    @GET("products/{id}/movements/")
    suspend fun movements(
        @Path("id") productId: String,
        @Query("ordering") ordering: String = "-created_at",
    ): Page<Movement>

    /**
     * The nullable filters are dropped when null, while page is always sent and starts at 1.
     */
    @GET("movements/")
    suspend fun allMovements(
        @Query("type") type: String? = null,
        @Query("search") search: String? = null,
        @Query("page") page: Int = 1,
        @Query("ordering") ordering: String? = null,
    ): Page<Movement>

    /**
     * Returned as Response, so a barcode with no matching product shows up as a status code such
     * as 404 with a null body, instead of a thrown HttpException.
     */
    @GET("products/barcode/{ean}/")
    suspend fun productByBarcode(@Path("ean") barcode: String): Response<Product>

    /**
     * Unless the caller overrides either default, the request asks only for batches with
     * available=true, sorted by expiry_date.
     */
    @GET("batches/")
    suspend fun batches(
        @Query("product") productId: String,
        @Query("available") available: Boolean = true,
        @Query("ordering") ordering: String = "expiry_date",
    ): Page<Batch>

    /**
     * Uses the same endpoint as batches, but filters by status with paging; no single call sends
     * both sets of query parameters.
     */
    @GET("batches/")
    suspend fun batchesByStatus(
        @Query("status") status: String,
        @Query("page") page: Int = 1,
    ): Page<Batch>

    @GET("batches/{id}/")
    suspend fun batch(@Path("id") batchId: String): Batch

    @PATCH("batches/{id}/")
    suspend fun updateBatch(@Path("id") batchId: String, @Body payload: JsonObject): Batch

    @GET("batches/unpriced/")
    suspend fun unpricedBatches(): UnpricedBatches

    @PATCH("batches/{id}/cost/")
    suspend fun setBatchCost(@Path("id") batchId: String, @Body body: SetCost): SetCostResult

    @POST("batches/")
    suspend fun createBatch(@Body body: BatchCreate): Batch

    /**
     * The invoice part is non-null, so every call uploads a file, and the reply is decoded as a
     * Batch.
     */
    @Multipart
    @POST("batches/{id}/invoice/")
    suspend fun uploadInvoice(
        @Path("id") batchId: String,
        @Part invoice: MultipartBody.Part,
    ): Batch

    /**
     * The reply is decoded as a list of movements, whereas withdraw on a single batch returns one
     * Movement.
     */
    @POST("products/{id}/consume/")
    suspend fun consume(@Path("id") productId: String, @Body body: ConsumeRequest): List<Movement>

    @POST("batches/{id}/withdraw/")
    suspend fun withdraw(@Path("id") batchId: String, @Body body: WithdrawRequest): Movement

    /**
     * Retrofit omits only null query values, so the empty default still sends kind= with no value
     * alongside period=12m.
     */
    @GET("reports/spending/")
    suspend fun spending(
        @Query("period") period: String = "12m",
        @Query("kind") kind: String = "",
    ): SpendingReport

    @GET("locations/")
    suspend fun locations(): Page<Location>

    @GET("shop/lists/")
    suspend fun shopLists(): ShopLists

    @GET("shop/lists/{id}/")
    suspend fun shopList(@Path("id") listId: String): ShopList

    /** Busca a lista enviando [etag] em If-None-Match, para saber se ela mudou. */
    @GET("shop/lists/{id}/")
    suspend fun shopListIfChanged(
        @Path("id") listId: String,
        @Header("If-None-Match") etag: String,
    ): Response<ShopList>

    @POST("shop/lists/")
    suspend fun createShopList(@Body body: NewShopList): ShopList

    @DELETE("shop/lists/{id}/")
    suspend fun deleteShopList(@Path("id") listId: String): Response<Unit>

    @POST("shop/lists/{id}/items/")
    suspend fun addShopItem(@Path("id") listId: String, @Body item: AddShopItem): ShopList

    @POST("shop/lists/{id}/finish/")
    suspend fun finishShopList(@Path("id") listId: String, @Body body: FinishShopList): ShopList

    @POST("shop/lists/{id}/share/")
    suspend fun shareShopList(
        @Path("id") listId: String,
        @Body shareTo: ShareShopList,
    ): ShopList

    @PATCH("shop/lists/items/{id}/")
    suspend fun patchShopItem(@Path("id") itemId: String, @Body body: ShopItemPatch): ShopItemResult

    @DELETE("shop/lists/items/{id}/")
    suspend fun deleteShopItem(@Path("id") itemId: String): Response<Unit>

    @GET("shop/catalog/")
    suspend fun shopCatalog(): ShopCatalog

    @GET("shop/search/")
    suspend fun shopSearch(@Query("q") query: String): ShopSearch

    @GET("shop/people/")
    suspend fun shopPeople(): People

    @GET("shop/suggestions/")
    suspend fun shopSuggestions(): Suggestions

    @GET("nutrition/")
    suspend fun nutrition(): Nutrition

    @PUT("nutrition/people/")
    suspend fun setNutritionPeople(@Body body: NutritionPeople): Nutrition

    /** Catálogo de alimentos. */
    @GET("nutrition/foods/")
    suspend fun foods(
        @Query("q") query: String? = null,
        @Query("limit") limit: Int = 200,
    ): Page<FoodRef>

    @GET("suppliers/")
    suspend fun suppliers(@Query("limit") limit: Int = 200): Page<SupplierRef>

    @GET("categories/")
    suspend fun categories(@Query("limit") limit: Int = 200): Page<CategoryRef>

    /** Receitas contra o estoque: sugestões, as que dá para fazer ou todas, com busca. */
    @GET("vigilancia/recipes/")
    suspend fun recipes(
        @Query("mode") mode: String? = null,
        @Query("q") q: String? = null,
    ): RecipeList

    @GET("vigilancia/recipes/{id}/")
    suspend fun recipe(@Path("id") recipeId: Long): RecipeDetail

    @GET("vigilancia/anvisa/")
    suspend fun anvisa(
        @Query("q") q: String? = null,
        @Query("product") product: String? = null,
    ): AnvisaOverview

    @PATCH("vigilancia/anvisa/{id}/")
    suspend fun anvisaReview(
        @Path("id") matchId: String,
        @Body body: String,
    ): AnvisaMatch

    @GET("app/version/")
    suspend fun appVersion(): AppVersionInfo

    // ── Administração remota ───────────────────────────────────────────────

    @GET("admin/users/")
    suspend fun adminUsers(): AdminUsers

    @POST("admin/users/")
    suspend fun adminCreateUser(@Body body: NewUser): AdminUserResult

    @GET("admin/users/{id}/")
    suspend fun adminUser(@Path("id") userId: Long): AdminUser

    @PATCH("admin/users/{id}/")
    suspend fun adminUpdateUser(@Path("id") userId: Long, @Body body: JsonObject): AdminUser

    /**
     * The action segment is URL-encoded into the path, so callers pass a single segment; the reply
     * type is the same one adminCreateUser returns.
     */
    @POST("admin/users/{id}/{action}/")
    suspend fun adminUserAction(
        @Path("id") userId: Long,
        @Path("action") action: String,
    ): AdminUserResult

    @GET("admin/attempts/")
    suspend fun adminAttempts(): Attempts

    /**
     * Posts to the user's unlock path, and the Response<Unit> result carries only the status.
     */
    @POST("admin/users/{id}/unlock/")
    suspend fun adminUnlockAttempt(@Path("id") userId: Long): Response<Unit>

    /**
     * Both ids go in as numeric path segments, and the reply is decoded as the user after the
     * revoke.
     */
    @DELETE("admin/users/{id}/tokens/{tokenId}/")
    suspend fun adminRevokeToken(
        @Path("id") userId: Long,
        @Path("tokenId") tokenId: Long,
    ): AdminUser
}
