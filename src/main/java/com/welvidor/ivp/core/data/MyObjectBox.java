/*
 * Builds the binary ObjectBox model for eleven entities and hands it, with each entity's metadata
 * instance, to a BoxStoreBuilder. getModel() records the last used entity, index and relation ids,
 * then calls one buildEntity method per entity; each declares the entity id, its last property id
 * and every property with its type, id and flags, and closes with entityDone(). builder() must
 * register the same entities, and their metadata classes and cursors read property ids that have
 * to agree with this model. Every id is paired with a long uid.
 */
package com.welvidor.ivp.core.data;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * ObjectBox model of the app's entities, written as the ObjectBox generator writes it. Entity and
 * property ids match the *_ classes; {@link #builder()} returns a {@link BoxStoreBuilder} whose
 * build() opens the {@link BoxStore}.
 */
public class MyObjectBox {

    /**
     * The builder is returned unbuilt, so a caller can still configure it.
     */
    public static BoxStoreBuilder builder() {
        // The model bytes come first; the entity() calls that follow add the metadata object of
        // each entity, in the same order getModel() declares them.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(NewUser_.__INSTANCE);
        builder.entity(AccountInfo_.__INSTANCE);
        builder.entity(Urls_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        builder.entity(ShutupUser_.__INSTANCE);
        builder.entity(FocusId_.__INSTANCE);
        builder.entity(ShieldId_.__INSTANCE);
        builder.entity(RemoteIMUser_.__INSTANCE);
        builder.entity(SvgaCar_.__INSTANCE);
        builder.entity(UserCard_.__INSTANCE);
        builder.entity(UnreadConversationHint_.__INSTANCE);
        // Eleven entities are registered, one for each buildEntity call in getModel(); an entity
        // added to the model needs a line above as well.
        return builder;
    }

    /**
     * Serialises the model to bytes with ModelBuilder; it is rebuilt on every builder() call.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Last entity id is 24 with the uid of UnreadConversationHint, the highest id below; only
        // ids 1, 2, 6, 8, 9, 18 to 22 and 24 are used, so a new entity takes 25.
        modelBuilder.lastEntityId(24, 1258567963L);
        // No entity declares an index or a relation, so both last ids are 0.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // Each call opens an entity and closes it with entityDone() before the next begins.
        buildEntityNewUser(modelBuilder);
        buildEntityAccountInfo(modelBuilder);
        buildEntityUrls(modelBuilder);
        buildEntityUser(modelBuilder);
        buildEntityShutupUser(modelBuilder);
        buildEntityFocusId(modelBuilder);
        buildEntityShieldId(modelBuilder);
        buildEntityRemoteIMUser(modelBuilder);
        buildEntitySvgaCar(modelBuilder);
        buildEntityUserCard(modelBuilder);
        buildEntityUnreadConversationHint(modelBuilder);

        // build() returns the serialised model that BoxStoreBuilder receives in builder().
        return modelBuilder.build();
    }

    private static void buildEntityNewUser(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("NewUser");
        // Entity id 1; lastPropertyId 4 carries the same uid as newUser, the highest property id
        // in use.
        entityBuilder.id(1, 1235567894L).lastPropertyId(4, 1235599570L);
        // USE_NO_ARG_CONSTRUCTOR has ObjectBox create objects with the no-arg constructor and then
        // set their fields; NewUser declares no constructor, so it has only the implicit default
        // one.
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // Only the ID flag is set, so unlike latestMessageId in UnreadConversationHint this id is
        // not self-assignable.
        entityBuilder.property("id", PropertyType.Long).id(1, 1235575813L)
                .flags(PropertyFlags.ID);
        // Primitive fields (Int, Long, Bool) carry NOT_NULL; property ids 1 to 4 are contiguous
        // here, unlike in Urls or User.
        entityBuilder.property("userId", PropertyType.Int).id(2, 1235583732L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("registTime", PropertyType.Long).id(3, 1235591651L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("newUser", PropertyType.Bool).id(4, 1235599570L)
                .flags(PropertyFlags.NOT_NULL);

        // entityDone() ends the NewUser entity so modelBuilder can start the next.
        entityBuilder.entityDone();
    }

    private static void buildEntityAccountInfo(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("AccountInfo");
        // Entity id 2 as in AccountInfo_.__ENTITY_ID; lastPropertyId 10 is mobile, the last of ten
        // contiguous property ids.
        entityBuilder.id(2, 1236567897L).lastPropertyId(10, 1236647087L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 1236575816L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("userId", PropertyType.Int).id(2, 1236583735L)
                .flags(PropertyFlags.NOT_NULL);
        // String properties get no flags, so the model does not mark them NOT_NULL.
        entityBuilder.property("account", PropertyType.String).id(3, 1236591654L);
        // ByteVector is the model type for AccountInfo's byte[] password, id 4 as in
        // AccountInfo_.password.
        entityBuilder.property("password", PropertyType.ByteVector).id(4, 1236599573L);
        entityBuilder.property("avatar", PropertyType.String).id(5, 1236607492L);
        entityBuilder.property("nickname", PropertyType.String).id(6, 1236615411L);
        entityBuilder.property("openId", PropertyType.String).id(7, 1236623330L);
        entityBuilder.property("loginToken", PropertyType.String).id(8, 1236631249L);
        entityBuilder.property("loginTime", PropertyType.Long).id(9, 1236639168L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("mobile", PropertyType.Bool).id(10, 1236647087L)
                .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();
    }

    private static void buildEntityUrls(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("Urls");
        // Urls is entity 6; lastPropertyId 17 matches weimaiapi, the highest id, so a new property
        // would take 18.
        entityBuilder.id(6, 1240567909L).lastPropertyId(17, 1240702532L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 1240575828L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("zoneId", PropertyType.Int).id(2, 1240583747L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("baseUrl", PropertyType.String).id(3, 1240591666L);
        entityBuilder.property("gameNNUrl", PropertyType.String).id(4, 1240599585L);
        entityBuilder.property("gameCCUrl", PropertyType.String).id(5, 1240607504L);
        entityBuilder.property("gameRollerUrl", PropertyType.String).id(6, 1240615423L);
        entityBuilder.property("gameLootUrl", PropertyType.String).id(7, 1240623342L);
        entityBuilder.property("gameWulinUrl", PropertyType.String).id(8, 1240631261L);
        entityBuilder.property("weixinUrl", PropertyType.String).id(9, 1240639180L);
        entityBuilder.property("newWeixinUrl", PropertyType.String).id(10, 1240647099L);
        // Ids from here on are out of declaration order (15, 12, 16, 13, 14, 17) and id 11 is not
        // declared; lastPropertyId 17 still covers all of them.
        entityBuilder.property("cdnUrl", PropertyType.String).id(15, 1240686694L);
        entityBuilder.property("staticUrl", PropertyType.String).id(12, 1240662937L);
        entityBuilder.property("proxyUrl", PropertyType.String).id(16, 1240694613L);
        entityBuilder.property("imUrl", PropertyType.String).id(13, 1240670856L);
        entityBuilder.property("webSocketUrl", PropertyType.String).id(14, 1240678775L);
        entityBuilder.property("weimaiapi", PropertyType.String).id(17, 1240702532L);

        entityBuilder.entityDone();
    }

    private static void buildEntityUser(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("User");
        // User is entity 8 with lastPropertyId 52 (pushNotification); ids 5, 6, 18, 19, 43 and 46
        // to 48 are not declared.
        entityBuilder.id(8, 1242567915L).lastPropertyId(52, 1242979703L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 1242575834L)
                .flags(PropertyFlags.ID);
        // account (37), imToken (38) and mobileRoomId (39) sit among properties with much lower
        // ids.
        entityBuilder.property("account", PropertyType.String).id(37, 1242860918L);
        entityBuilder.property("accType", PropertyType.Int).id(2, 1242583753L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("avatarUrl", PropertyType.String).id(3, 1242591672L);
        entityBuilder.property("charmLevel", PropertyType.Int).id(4, 1242599591L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("firstChargeTimes", PropertyType.Int).id(7, 1242623348L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("followerUser", PropertyType.Int).id(8, 1242631267L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("goodnum", PropertyType.Int).id(9, 1242639186L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("guajiTimes", PropertyType.Int).id(10, 1242647105L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hasRecharged", PropertyType.Int).id(11, 1242655024L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("imToken", PropertyType.String).id(38, 1242868837L);
        entityBuilder.property("is2WeekUser", PropertyType.Int).id(12, 1242662943L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("is3DayUser", PropertyType.Int).id(13, 1242670862L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isAuthenticated", PropertyType.Int).id(14, 1242678781L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isNewer", PropertyType.Int).id(15, 1242686700L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("level", PropertyType.Int).id(16, 1242694619L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("liveHostNum", PropertyType.Int).id(17, 1242702538L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("mediaUpUrl", PropertyType.String).id(20, 1242726295L);
        entityBuilder.property("mobileNo", PropertyType.String).id(21, 1242734214L);
        entityBuilder.property("mobileRoomId", PropertyType.String).id(39, 1242876756L);
        entityBuilder.property("myUrl", PropertyType.String).id(22, 1242742133L);
        entityBuilder.property("nickName", PropertyType.String).id(23, 1242750052L);
        entityBuilder.property("openId", PropertyType.String).id(24, 1242757971L);
        entityBuilder.property("password", PropertyType.String).id(25, 1242765890L);
        entityBuilder.property("richLevel", PropertyType.Int).id(26, 1242773809L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("sessionId", PropertyType.String).id(27, 1242781728L);
        entityBuilder.property("shareEmceeId", PropertyType.String).id(28, 1242789647L);
        entityBuilder.property("token", PropertyType.String).id(29, 1242797566L);
        entityBuilder.property("type", PropertyType.Int).id(30, 1242805485L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("uid", PropertyType.Int).id(31, 1242813404L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("uploadUrl", PropertyType.String).id(32, 1242821323L);
        entityBuilder.property("userSecretKey", PropertyType.String).id(33, 1242829242L);
        entityBuilder.property("vip", PropertyType.Int).id(34, 1242837161L)
                .flags(PropertyFlags.NOT_NULL);
        // Long, unlike the Int counters above, and NOT_NULL like every primitive here.
        entityBuilder.property("virtualCurrency", PropertyType.Long).id(35, 1242845080L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("wxToken", PropertyType.String).id(36, 1242852999L);
        entityBuilder.property("hide", PropertyType.Int).id(40, 1242884675L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("returnDesc", PropertyType.String).id(41, 1242892594L);
        entityBuilder.property("returnArray", PropertyType.String).id(42, 1242900513L);
        entityBuilder.property("rongIMToken", PropertyType.String).id(44, 1242916351L);
        entityBuilder.property("conchAmount", PropertyType.Long).id(45, 1242924270L)
                .flags(PropertyFlags.NOT_NULL);
        // Bool properties 49 to 52 close the entity; 52 is the lastPropertyId set above.
        entityBuilder.property("alias", PropertyType.Bool).id(49, 1242955946L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("peiPei", PropertyType.Bool).id(50, 1242963865L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("hasWxGift", PropertyType.Bool).id(51, 1242971784L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("pushNotification", PropertyType.Bool).id(52, 1242979703L)
                .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();
    }

    private static void buildEntityShutupUser(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ShutupUser");
        // ShutupUser is entity 9 with property ids 1 to 3; roomId is a String and carries no flag.
        entityBuilder.id(9, 1243567918L).lastPropertyId(3, 1243591675L);
        entityBuilder.flags(io.objectbox.model.EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 1243575837L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("roomId", PropertyType.String).id(2, 1243583756L);
        entityBuilder.property("shutupTimeMillis", PropertyType.Long).id(3, 1243591675L)
                .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();
    }

    private static void buildEntityFocusId(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("FocusId");
        // Entity id 18 and property ids 1 and 2 match FocusId_; no USE_NO_ARG_CONSTRUCTOR flag is
        // set here, nor on any entity declared after this one.
        entityBuilder.id(18, 1252567945L).lastPropertyId(2, 1252583783L);

        entityBuilder.property("id", PropertyType.Long).id(1, 1252575864L)
                .flags(PropertyFlags.ID);
        // String userId, id 2, is what FocusIdCursor.put writes through its __ID_userId.
        entityBuilder.property("userId", PropertyType.String).id(2, 1252583783L);

        entityBuilder.entityDone();
    }

    private static void buildEntityShieldId(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("ShieldId");
        // ShieldId has the same shape as FocusId: a Long id and a String userId with ids 1 and 2,
        // under entity id 19.
        entityBuilder.id(19, 1253567948L).lastPropertyId(2, 1253583786L);

        entityBuilder.property("id", PropertyType.Long).id(1, 1253575867L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("userId", PropertyType.String).id(2, 1253583786L);

        entityBuilder.entityDone();
    }

    private static void buildEntityRemoteIMUser(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("RemoteIMUser");
        // RemoteIMUser is entity 20; lastPropertyId 19 is vipType, and id 17 is not declared.
        entityBuilder.id(20, 1254567951L).lastPropertyId(19, 1254718412L);

        entityBuilder.property("id", PropertyType.Long).id(1, 1254575870L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("userId", PropertyType.String).id(2, 1254583789L);
        entityBuilder.property("nickname", PropertyType.String).id(3, 1254591708L);
        entityBuilder.property("avatar", PropertyType.String).id(4, 1254599627L);
        // bgAvatar takes id 18 though it is listed before level (5); the Kotlin property is
        // nullable, and like every String here it has no NOT_NULL flag.
        entityBuilder.property("bgAvatar", PropertyType.String).id(18, 1254710493L);
        entityBuilder.property("level", PropertyType.Int).id(5, 1254607546L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("richLevel", PropertyType.Int).id(6, 1254615465L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("authentication", PropertyType.Int).id(7, 1254623384L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("goodnum", PropertyType.Int).id(8, 1254631303L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("vip", PropertyType.Int).id(9, 1254639222L)
                .flags(PropertyFlags.NOT_NULL);
        // alias, operator, member and weiXinUser are Int in the model, as in the RemoteIMUser
        // class, and each is NOT_NULL.
        entityBuilder.property("alias", PropertyType.Int).id(10, 1254647141L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("targetId", PropertyType.String).id(11, 1254655060L);
        entityBuilder.property("closeness", PropertyType.Int).id(12, 1254662979L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("cpLevel", PropertyType.Int).id(13, 1254670898L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("operator", PropertyType.Int).id(14, 1254678817L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("member", PropertyType.Int).id(15, 1254686736L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("weiXinUser", PropertyType.Int).id(16, 1254694655L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("vipType", PropertyType.Int).id(19, 1254718412L)
                .flags(PropertyFlags.NOT_NULL);

        entityBuilder.entityDone();
    }

    private static void buildEntitySvgaCar(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("SvgaCar");
        // SvgaCar is entity 21 with ids 1 to 3; carSn is a NOT_NULL Long, tips a String.
        entityBuilder.id(21, 1255567954L).lastPropertyId(3, 1255591711L);

        entityBuilder.property("id", PropertyType.Long).id(1, 1255575873L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("carSn", PropertyType.Long).id(2, 1255583792L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("tips", PropertyType.String).id(3, 1255591711L);

        entityBuilder.entityDone();
    }

    private static void buildEntityUserCard(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("UserCard");
        // UserCard is entity 22; its id property has id 6 and targetId id 7, the lastPropertyId,
        // while id 1 is not declared.
        entityBuilder.id(22, 1256567957L).lastPropertyId(7, 1256623390L);

        entityBuilder.property("id", PropertyType.Long).id(6, 1256615471L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("targetId", PropertyType.String).id(7, 1256623390L);
        // age, location, photoList and signature keep ids 2 to 5.
        entityBuilder.property("age", PropertyType.Int).id(2, 1256583795L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("location", PropertyType.String).id(3, 1256591714L);
        entityBuilder.property("photoList", PropertyType.String).id(4, 1256599633L);
        entityBuilder.property("signature", PropertyType.String).id(5, 1256607552L);

        entityBuilder.entityDone();
    }

    private static void buildEntityUnreadConversationHint(ModelBuilder modelBuilder) {
        EntityBuilder entityBuilder = modelBuilder.entity("UnreadConversationHint");
        // Entity 24 is the one whose uid lastEntityId repeats in getModel(); lastPropertyId 6 is
        // content.
        entityBuilder.id(24, 1258567963L).lastPropertyId(6, 1258615477L);

        // The id property is latestMessageId; ID_SELF_ASSIGNABLE lets the app put an object with
        // its own id value instead of ObjectBox assigning one.
        entityBuilder.property("latestMessageId", PropertyType.Long).id(1, 1258575882L)
                .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // sentTime is the only NOT_NULL property besides the id; the four Strings carry no flag.
        entityBuilder.property("sentTime", PropertyType.Long).id(2, 1258583801L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("targetId", PropertyType.String).id(3, 1258591720L);
        entityBuilder.property("avatar", PropertyType.String).id(4, 1258599639L);
        entityBuilder.property("nickname", PropertyType.String).id(5, 1258607558L);
        entityBuilder.property("content", PropertyType.String).id(6, 1258615477L);

        // Closes the last entity; getModel() then calls build().
        entityBuilder.entityDone();
    }

}
