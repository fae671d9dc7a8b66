/*
 * Wraps one target object behind a numeric kind and implements many unrelated callback and writer
 * interfaces by casting that target to whatever type each method needs. The constructors choose or
 * build the target: an EditText or TextView helper, a CodedWriter that points back to this holder,
 * or, for a bare kind, an atomic counter, timeout config, sparse array, list or registry chain.
 * Kind 24 makes the list-scrolling methods read a ListState, while every other kind makes them
 * read a ListLayout, so a holder must be built with the target its callers expect. Two static
 * helpers create the five app tables plus room_master_table, and check an open database against
 * the same column definitions. A method whose cast does not fit the stored target fails with
 * ClassCastException.
 */
package com.garsato.mrepo;

import android.os.Handler;
import android.os.SystemClock;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import okhttp3.ResponseBody;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds no per-role fields of its own: each interface method reaches its state only through
 * target, so the kind and target chosen at construction decide which methods are usable on an
 * instance.
 */
public class DelegateHolder implements SelectionListener, MenuListener, SliderListener, Flow, MenuItemListener, MenuCallback, KeyShortcutHandler, ValueTransformer {
   /**
    * Registry used by the default branch of the kind-only constructor when the reflective lookup
    * fails.
    */
   public static final FallbackRegistry DEFAULT_INSTANCE = new FallbackRegistry(1);
   /**
    * Selects the target type; resetPosition, computeOffset and the list getters switch on it, with
    * 24 meaning ListState and anything else meaning ListLayout.
    */
   public final int kind;
   /**
    * Public and mutable, so callers can replace the target after construction; methods cast it on
    * every call rather than caching a typed copy.
    */
   public Object target;

   /**
    * Stores the target as given, with no check that it matches kind.
    */
   public DelegateHolder(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 15 null-checks the EditText and wraps it in an EditTextHelper; any other kind stores a
    * nested kind-15 holder, which is the two-level shape setEnabled and wrapKeyListener unwrap
    * with their double target cast.
    */
   public DelegateHolder(EditText editText, int kind) {
      this.kind = kind;
      switch (kind) {
         case 15:
            SwitchItem.requireNonNull("editText cannot be null", editText);
            this.target = new EditTextHelper(editText);
            break;
         default:
            this.target = new DelegateHolder(editText, 15);
      }

   }

   /**
    * Always uses kind 16, ignoring any caller kind, and fails through the null check before a
    * helper is built.
    */
   public DelegateHolder(TextView textView) {
      this.kind = 16;
      SwitchItem.requireNonNull("textView cannot be null", textView);
      this.target = new TextViewHelper(textView);
   }

   /**
    * Sets output.owner back to this holder so writeGroup can pass the same holder to schema.write,
    * letting nested fields reuse these write methods on the same writer.
    */
   public DelegateHolder(CodedWriter output) {
      this.kind = 9;
      ProtoUtil.checkNotNull("output", output);
      this.target = output;
      output.owner = this;
   }

   /**
    * Leaves target null; it has to be assigned through the public field before any method that
    * casts it is called.
    */
   public DelegateHolder(int kind, boolean flag) {
      this.kind = kind;
   }

   /**
    * Builds a fresh target per kind: 6 an AtomicInteger at 0, 10 a TimeoutConfig, 11 a holder
    * seeded with Sentinels.UNSET, 18 null, 21 a SparseArray, 26 a CopyOnWriteArrayList, and every
    * other kind a registry chain.
    */
   public DelegateHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 6:
            this.target = new AtomicInteger(0);
            break;
         case 10:
            TimeUnit timeUnit = TimeUnit.MINUTES;
            KtUtils.checkNotNullParameter("timeUnit", timeUnit);
            // The config pairs the default reference clock with minutes as its time unit.
            ReferenceClock clock = ReferenceClock.DEFAULT;
            TimeoutConfig config = new TimeoutConfig(clock, timeUnit);
            this.target = config;
            break;
         case 11:
            this.target = CommonUtils.createHolder(Sentinels.UNSET);
            break;
         case 18:
            this.target = null;
            break;
         case 21:
            // Ten is only the initial capacity; the array still grows as entries are added.
            SparseArray array = new SparseArray(10);
            this.target = array;
            break;
         case 26:
            this.target = new CopyOnWriteArrayList();
            new HashMap();
            break;
         default:
            ServiceRegistry registry;
            try {
               // Looks the factory up by class name and calls its static getInstance; any
               // Exception, including a ClassCastException when the result is not a
               // ServiceRegistry, falls back to DEFAULT_INSTANCE.
               registry = (ServiceRegistry)Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke((Object)null);
            } catch (Exception e) {
               registry = DEFAULT_INSTANCE;
            }

            // FallbackRegistry.INSTANCE goes first in the array and the found or default registry
            // second.
            ServiceRegistry[] registries = new ServiceRegistry[]{FallbackRegistry.INSTANCE, registry};
            ServiceRegistryChain chain = new ServiceRegistryChain();
            chain.registries = registries;
            Charset utf8 = ProtoUtil.UTF_8;
            this.target = chain;
      }

   }

   /**
    * Checks five tables in a fixed order (repos, localModules_updatable, onlineModules, versions,
    * localModules) by building each expected TableSchema and comparing it with what
    * TableSchema.read finds in db. The first mismatch returns a failing SchemaCheck whose message
    * shows both schemas, and later tables are not checked; only when all five match does it return
    * a passing check with a null message.
    */
   public static SchemaCheck validateSchema(WritableDatabase db) {
      HashMap reposColumns = new HashMap(6);
      // The fourth TableColumn argument is the column's position in the primary key (0 when not
      // part of it), and true mirrors the NOT NULL in createTables; both must stay in step with
      // those CREATE statements or a freshly created database fails this check.
      reposColumns.put("url", new TableColumn("url", "TEXT", true, 1, (String)null, 1));
      reposColumns.put("name", new TableColumn("name", "TEXT", true, 0, (String)null, 1));
      reposColumns.put("enable", new TableColumn("enable", "INTEGER", true, 0, (String)null, 1));
      reposColumns.put("version", new TableColumn("version", "INTEGER", true, 0, (String)null, 1));
      reposColumns.put("timestamp", new TableColumn("timestamp", "REAL", true, 0, (String)null, 1));
      reposColumns.put("size", new TableColumn("size", "INTEGER", true, 0, (String)null, 1));
      HashSet reposForeignKeys = new HashSet(0);
      HashSet reposIndices = new HashSet(0);
      TableSchema reposExpected = new TableSchema("repos", reposColumns, reposForeignKeys, reposIndices);
      TableSchema reposFound = TableSchema.read(db, "repos");
      // The comparison covers columns, foreign keys and indices; expected sets are empty here, so
      // any extra foreign key or index in the found table is a mismatch.
      if (!reposExpected.equals(reposFound)) {
         return new SchemaCheck("repos(com.garsato.mrepo.database.entity.Repo).\n Expected:\n" + reposExpected + "\n Found:\n" + reposFound, false);
      } else {
         HashMap updatableColumns = new HashMap(2);
         updatableColumns.put("id", new TableColumn("id", "TEXT", true, 1, (String)null, 1));
         updatableColumns.put("updatable", new TableColumn("updatable", "INTEGER", true, 0, (String)null, 1));
         HashSet updatableForeignKeys = new HashSet(0);
         HashSet updatableIndices = new HashSet(0);
         TableSchema updatableExpected = new TableSchema("localModules_updatable", updatableColumns, updatableForeignKeys, updatableIndices);
         TableSchema updatableFound = TableSchema.read(db, "localModules_updatable");
         if (!updatableExpected.equals(updatableFound)) {
            return new SchemaCheck("localModules_updatable(com.garsato.mrepo.database.entity.LocalModuleUpdatable).\n Expected:\n" + updatableExpected + "\n Found:\n" + updatableFound, false);
         } else {
            HashMap onlineColumns = new HashMap(14);
            onlineColumns.put("id", new TableColumn("id", "TEXT", true, 1, (String)null, 1));
            // repoUrl at position 2 after id at 1 matches PRIMARY KEY(`id`, `repoUrl`) in
            // createTables.
            onlineColumns.put("repoUrl", new TableColumn("repoUrl", "TEXT", true, 2, (String)null, 1));
            onlineColumns.put("name", new TableColumn("name", "TEXT", true, 0, (String)null, 1));
            onlineColumns.put("version", new TableColumn("version", "TEXT", true, 0, (String)null, 1));
            onlineColumns.put("versionCode", new TableColumn("versionCode", "INTEGER", true, 0, (String)null, 1));
            onlineColumns.put("author", new TableColumn("author", "TEXT", true, 0, (String)null, 1));
            onlineColumns.put("description", new TableColumn("description", "TEXT", true, 0, (String)null, 1));
            onlineColumns.put("type", new TableColumn("type", "TEXT", true, 0, (String)null, 1));
            onlineColumns.put("added", new TableColumn("added", "REAL", true, 0, (String)null, 1));
            onlineColumns.put("license", new TableColumn("license", "TEXT", true, 0, (String)null, 1));
            onlineColumns.put("homepage", new TableColumn("homepage", "TEXT", true, 0, (String)null, 1));
            onlineColumns.put("source", new TableColumn("source", "TEXT", true, 0, (String)null, 1));
            onlineColumns.put("support", new TableColumn("support", "TEXT", true, 0, (String)null, 1));
            onlineColumns.put("donate", new TableColumn("donate", "TEXT", true, 0, (String)null, 1));
            HashSet onlineForeignKeys = new HashSet(0);
            HashSet onlineIndices = new HashSet(0);
            TableSchema onlineExpected = new TableSchema("onlineModules", onlineColumns, onlineForeignKeys, onlineIndices);
            TableSchema onlineFound = TableSchema.read(db, "onlineModules");
            if (!onlineExpected.equals(onlineFound)) {
               return new SchemaCheck("onlineModules(com.garsato.mrepo.database.entity.OnlineModuleEntity).\n Expected:\n" + onlineExpected + "\n Found:\n" + onlineFound, false);
            } else {
               HashMap versionsColumns = new HashMap(7);
               versionsColumns.put("id", new TableColumn("id", "TEXT", true, 1, (String)null, 1));
               versionsColumns.put("repoUrl", new TableColumn("repoUrl", "TEXT", true, 2, (String)null, 1));
               versionsColumns.put("timestamp", new TableColumn("timestamp", "REAL", true, 0, (String)null, 1));
               versionsColumns.put("version", new TableColumn("version", "TEXT", true, 0, (String)null, 1));
               // versionCode at position 3 makes it the last part of the three-column key (id,
               // repoUrl, versionCode).
               versionsColumns.put("versionCode", new TableColumn("versionCode", "INTEGER", true, 3, (String)null, 1));
               versionsColumns.put("zipUrl", new TableColumn("zipUrl", "TEXT", true, 0, (String)null, 1));
               versionsColumns.put("changelog", new TableColumn("changelog", "TEXT", true, 0, (String)null, 1));
               HashSet versionsForeignKeys = new HashSet(0);
               HashSet versionsIndices = new HashSet(0);
               TableSchema versionsExpected = new TableSchema("versions", versionsColumns, versionsForeignKeys, versionsIndices);
               TableSchema versionsFound = TableSchema.read(db, "versions");
               if (!versionsExpected.equals(versionsFound)) {
                  return new SchemaCheck("versions(com.garsato.mrepo.database.entity.VersionItemEntity).\n Expected:\n" + versionsExpected + "\n Found:\n" + versionsFound, false);
               } else {
                  HashMap localColumns = new HashMap(9);
                  localColumns.put("id", new TableColumn("id", "TEXT", true, 1, (String)null, 1));
                  localColumns.put("name", new TableColumn("name", "TEXT", true, 0, (String)null, 1));
                  localColumns.put("version", new TableColumn("version", "TEXT", true, 0, (String)null, 1));
                  localColumns.put("versionCode", new TableColumn("versionCode", "INTEGER", true, 0, (String)null, 1));
                  localColumns.put("author", new TableColumn("author", "TEXT", true, 0, (String)null, 1));
                  localColumns.put("description", new TableColumn("description", "TEXT", true, 0, (String)null, 1));
                  localColumns.put("state", new TableColumn("state", "TEXT", true, 0, (String)null, 1));
                  localColumns.put("updateJson", new TableColumn("updateJson", "TEXT", true, 0, (String)null, 1));
                  localColumns.put("lastUpdated", new TableColumn("lastUpdated", "INTEGER", true, 0, (String)null, 1));
                  HashSet localForeignKeys = new HashSet(0);
                  HashSet localIndices = new HashSet(0);
                  TableSchema localExpected = new TableSchema("localModules", localColumns, localForeignKeys, localIndices);
                  TableSchema localFound = TableSchema.read(db, "localModules");
                  // Passes with SchemaCheck(null, true) only after all five tables have matched.
                  return !localExpected.equals(localFound) ? new SchemaCheck("localModules(com.garsato.mrepo.database.entity.LocalModuleEntity).\n Expected:\n" + localExpected + "\n Found:\n" + localFound, false) : new SchemaCheck((String)null, true);
               }
            }
         }
      }
   }

   /**
    * Uses IF NOT EXISTS on every table, so calling it on a database that already has them leaves
    * existing tables and rows untouched; a column changed here must also be changed in
    * validateSchema.
    */
   public static void createTables(WritableDatabase db) {
      db.execute("CREATE TABLE IF NOT EXISTS `repos` (`url` TEXT NOT NULL, `name` TEXT NOT NULL, `enable` INTEGER NOT NULL, `version` INTEGER NOT NULL, `timestamp` REAL NOT NULL, `size` INTEGER NOT NULL, PRIMARY KEY(`url`))");
      db.execute("CREATE TABLE IF NOT EXISTS `localModules_updatable` (`id` TEXT NOT NULL, `updatable` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      db.execute("CREATE TABLE IF NOT EXISTS `onlineModules` (`id` TEXT NOT NULL, `repoUrl` TEXT NOT NULL, `name` TEXT NOT NULL, `version` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `type` TEXT NOT NULL, `added` REAL NOT NULL, `license` TEXT NOT NULL, `homepage` TEXT NOT NULL, `source` TEXT NOT NULL, `support` TEXT NOT NULL, `donate` TEXT NOT NULL, PRIMARY KEY(`id`, `repoUrl`))");
      db.execute("CREATE TABLE IF NOT EXISTS `versions` (`id` TEXT NOT NULL, `repoUrl` TEXT NOT NULL, `timestamp` REAL NOT NULL, `version` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `zipUrl` TEXT NOT NULL, `changelog` TEXT NOT NULL, PRIMARY KEY(`id`, `repoUrl`, `versionCode`))");
      db.execute("CREATE TABLE IF NOT EXISTS `localModules` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `version` TEXT NOT NULL, `versionCode` INTEGER NOT NULL, `author` TEXT NOT NULL, `description` TEXT NOT NULL, `state` TEXT NOT NULL, `updateJson` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // INSERT OR REPLACE on the fixed id 42 keeps a single row, overwriting the stored identity
      // hash on every call instead of adding rows.
      db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3af711bef5442d205f4f2d491023e4d0')");
   }

   /**
    * Shrinks the drawing size by the horizontal insets (left + right) and vertical insets (top +
    * bottom), then moves the origin by (left, top). Example: a 100 x 50 size with left 10, top 2,
    * right 5, bottom 3 becomes 85 x 45 with the matrix translated by (10, 2).
    */
   public void setBounds(float left, float top, float right, float bottom) {
      CanvasDrawContext layoutState = (CanvasDrawContext)this.target;
      TransformMatrix matrix = layoutState.getMatrix();
      long size = SizePacker.packSize(SizeUnpacker.width(layoutState.getSize()) - (right + left), SizeUnpacker.height(layoutState.getSize()) - (bottom + top));
      // Checked before setSize and translate, so an inset larger than the size throws without
      // changing any state; a NaN dimension also fails this test because NaN >= 0 is false.
      if (!(SizeUnpacker.width(size) >= 0.0F) || !(SizeUnpacker.height(size) >= 0.0F)) {
         throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
      }
      layoutState.setSize(size);
      matrix.translate(left, top);
   }

   /**
    * Translates to the pivot, rotates, then translates back, so the rotation is about the pivot
    * point rather than the origin; reordering these three calls moves the result.
    */
   public void rotateAround(float x, float y, long pivot) {
      TransformMatrix matrix = ((CanvasDrawContext)this.target).getMatrix();
      matrix.translate(OffsetUnpacker.unpackX(pivot), OffsetUnpacker.unpackY(pivot));
      matrix.rotate(x, y);
      matrix.translate(-OffsetUnpacker.unpackX(pivot), -OffsetUnpacker.unpackY(pivot));
   }

   /**
    * A null scheduler yields RepoHelper.NULL_NODE and queues nothing. Otherwise the new node joins
    * scheduler.pending, and the scheduler is posted to its handler only when scheduled was false,
    * so several posts made before it runs share a single handler post.
    */
   public ScheduledNode post(long value, int index) {
      NodeScheduler scheduler = (NodeScheduler)this.target;
      ScheduledNode node;
      if (scheduler != null) {
         node = new PendingNode(value, index);
         scheduler.pending.add(node);
         if (!scheduler.scheduled) {
            scheduler.scheduled = true;
            scheduler.handler.post(scheduler);
         }
      } else {
         node = RepoHelper.NULL_NODE;
      }

      return node;
   }

   /**
    * Unwraps the nested holder built by the EditText constructor to reach the InputWatcher; a call
    * with the current enabled value does nothing.
    */
   public void setEnabled(boolean enabled) {
      InputWatcher watcher = (InputWatcher)((EditTextHelper)((DelegateHolder)this.target).target).state;
      if (watcher.enabled != enabled) {
         if (watcher.callback != null) {
            CallbackRegistry registry = CallbackRegistry.getInstance();
            InitCallback callback = watcher.callback;
            registry.getClass();
            SwitchItem.requireNonNull("initCallback cannot be null", callback);
            // The registry's callback list is changed under its write lock, and the finally
            // releases the lock even if remove throws.
            ReentrantReadWriteLock lock = registry.lock;
            ((ReadWriteLock)lock).writeLock().lock();

            try {
               registry.callbacks.remove(callback);
            } finally {
               ((ReadWriteLock)lock).writeLock().unlock();
            }
         }

         watcher.enabled = enabled;
         // Only enabling reapplies the registry's current mode to the view; disabling just drops
         // the callback and clears the flag.
         if (enabled) {
            int mode = CallbackRegistry.getInstance().getMode();
            InputWatcher.applyState(watcher.view, mode);
         }
      }

   }

   /**
    * Jumps the list to item index with a pixel offset and throws away in-flight scroll data so the
    * next layout pass uses the new position.
    */
   public void resetPosition(int index, int offset) {
      switch (this.kind) {
         case 24: {
            ListState listState = (ListState)this.target;
            ScrollPosition scrollPosition = listState.scrollPosition;
            scrollPosition.requestPosition(index, offset);
            // Clearing pending after requestPosition drops any earlier queued scroll that would
            // otherwise override the requested position.
            scrollPosition.pending = null;
            PlacementTracker tracker = listState.placementTracker;
            ((LinkedHashMap)tracker.itemsByKey).clear();
            tracker.scope = RepoHelper.EMPTY_SCOPE;
            Remeasurer remeasurer = listState.remeasurer;
            if (remeasurer != null) {
               remeasurer.invalidate();
            }
            break;
         }
         default: {
            ListLayout layout = (ListLayout)this.target;
            // Turns the pixel offset into a fraction of the viewport; for example, offset 30 in a
            // 300 viewport gives 0.1.
            float fraction = (float)offset / layout.getViewportSize();
            ListItemState itemState = layout.itemState;
            ((IndexHolder)itemState.itemOffsets).setFirstIndex(index);
            ((PositionTracker)itemState.itemPositions).setPosition(index);
            // Returns the literal 0.0 when the fraction is zero, so a negative zero (for example,
            // -0 divided by the viewport) is stored as plain 0.0.
            float scroll = Math.abs(fraction) == 0.0F ? 0.0F : fraction;
            ((ScrollValue)itemState.scrollValue).setValue(scroll);
            itemState.pendingScroll = null;
            Remeasurer remeasurer = (Remeasurer)layout.remeasurerState.getValue();
            if (remeasurer != null) {
               remeasurer.invalidate();
            }
         }
      }

   }

   public void translate(float x, float y) {
      ((CanvasDrawContext)this.target).getMatrix().translate(x, y);
   }

   /**
    * Merges newState into the atomic state with a compare-and-set retry loop. LoadingState or
    * UNSET is always replaced; ProgressState is replaced only by strictly higher progress (current
    * 40 with new 30 keeps 40, new 60 wins); FailureState is kept; any other current state throws
    * UnexpectedStateException.
    */
   public void updateState(LoadState newState) {
      KtUtils.checkNotNullParameter("newState", newState);

      ListenerStateAtomic stateFlow;
      Object current;
      Object next;
      // Each pass rereads the current value, so if another thread changed it between read and
      // compareAndSet the merge is recomputed from the fresh value.
      do {
         stateFlow = (ListenerStateAtomic)this.target;
         current = stateFlow.getValue();
         LoadState currentState = (LoadState)current;
         next = currentState;
         if (next instanceof LoadingState ? false : !KtUtils.areEqual(next, Sentinels.UNSET)) {
            if (!(next instanceof ProgressState)) {
               if (!(next instanceof FailureState)) {
                  throw new UnexpectedStateException();
               }
            } else {
               int progress = currentState.progress;
               if (newState.progress > progress) {
                  next = newState;
               }
            }
         } else {
            next = newState;
         }

         EmptyListenerState empty = ListenerStateDefaults.EMPTY;
         if (current == null) {
            current = empty;
         }

         // Null values are swapped for the shared EMPTY state before the compare-and-set.
         if (next == null) {
            next = empty;
         }
      } while(!stateFlow.compareAndSet(current, next));

   }

   /**
    * The 32-bit write methods take (fieldNumber, value) while the 64-bit ones take (value,
    * fieldNumber), matching the underlying CodedWriter calls; swapping them at a call site still
    * compiles when both are ints.
    */
   public void writeBool(int fieldNumber, boolean value) {
      ((CodedWriter)this.target).writeBoolField(fieldNumber, value);
   }

   public void writeMessage(int fieldNumber, ByteBlock value) {
      ((CodedWriter)this.target).writeBytesField(fieldNumber, value);
   }

   /**
    * Writes the IEEE bit pattern unchanged as a fixed 64-bit field; raw bits keep the exact NaN
    * payload instead of the canonical NaN.
    */
   public void writeDouble(double value, int fieldNumber) {
      ((CodedWriter)this.target).writeFixed64Raw(Double.doubleToRawLongBits(value), fieldNumber);
   }

   public void writeInt32(int fieldNumber, int value) {
      ((CodedWriter)this.target).writeInt32Raw(fieldNumber, value);
   }

   public void writeFixed32(int fieldNumber, int value) {
      ((CodedWriter)this.target).writeFixed32Raw(fieldNumber, value);
   }

   public void writeFixed64(long value, int fieldNumber) {
      ((CodedWriter)this.target).writeFixed64Raw(value, fieldNumber);
   }

   /**
    * Writes the float's raw 32-bit pattern as a fixed 32-bit field, preserving NaN payloads like
    * writeDouble.
    */
   public void writeFloat(int fieldNumber, float value) {
      ((CodedWriter)this.target).writeFixed32Raw(fieldNumber, Float.floatToRawIntBits(value));
   }

   /**
    * Writes a start-group tag (wire type 3), lets the schema write the message's fields through
    * output.owner (the holder linked in the CodedWriter constructor), then closes with an
    * end-group tag (wire type 4) for the same field number.
    */
   public void writeGroup(int fieldNumber, Object message, SchemaWriter schema) {
      MessageType value = (MessageType)message;
      CodedWriter output = (CodedWriter)this.target;
      output.writeTag(fieldNumber, 3);
      schema.write(value, output.owner);
      output.writeTag(fieldNumber, 4);
   }

   /**
    * Uses the same writeInt32Raw path as writeInt32 and writeEnum, so these three produce
    * identical output for the same arguments.
    */
   public void writeUInt32(int fieldNumber, int value) {
      ((CodedWriter)this.target).writeInt32Raw(fieldNumber, value);
   }

   public void writeUInt64(long value, int fieldNumber) {
      ((CodedWriter)this.target).writeVarint64Raw(value, fieldNumber);
   }

   public void writeMessageField(int fieldNumber, Object message, SchemaWriter schema) {
      ((CodedWriter)this.target).writeMessageRaw(fieldNumber, (MessageType)message, schema);
   }

   public void writeEnum(int fieldNumber, int value) {
      ((CodedWriter)this.target).writeInt32Raw(fieldNumber, value);
   }

   /**
    * Writes the value as a fixed 64-bit field with no zigzag step, unlike writeSInt64.
    */
   public void writeSInt64Raw(long value, int fieldNumber) {
      ((CodedWriter)this.target).writeFixed64Raw(value, fieldNumber);
   }

   /**
    * Example: -1 gives (-1 >> 31) ^ (-1 << 1) = -1 ^ -2 = 1, and 1 gives 0 ^ 2 = 2, so small
    * negatives stay small before the varint write.
    */
   public void writeSInt32(int fieldNumber, int value) {
      // zigzag encoding
      ((CodedWriter)this.target).writeUInt32Raw(fieldNumber, value >> 31 ^ value << 1);
   }

   /**
    * Example: -2 gives (-2 >> 63) ^ (-2 << 1) = -1 ^ -4 = 3, using the arithmetic shift to spread
    * the sign bit across all 64 bits.
    */
   public void writeSInt64(long value, int fieldNumber) {
      // zigzag encoding
      ((CodedWriter)this.target).writeVarint64Raw(value >> 63 ^ value << 1, fieldNumber);
   }

   /**
    * Unlike writeInt32, this goes through writeUInt32Raw.
    */
   public void writeInt32Field(int fieldNumber, int value) {
      ((CodedWriter)this.target).writeUInt32Raw(fieldNumber, value);
   }

   public void writeVarint64(long value, int fieldNumber) {
      ((CodedWriter)this.target).writeVarint64Raw(value, fieldNumber);
   }

   /**
    * Cancels every pending callback on the handler (a null token matches all), then finds menu by
    * identity in entries. Even when menu is absent, the cancel has already happened before the
    * early return. Otherwise it posts a DelayedItemTask for the following entry, or null when menu
    * is last, 200 ms of uptime later; for entries [A, B], menu A gets next B and menu B gets null.
    */
   @Override
   public void scheduleSelection(MenuGroup menu, MenuAnchor anchor) {
      ScheduleHolder holder = (ScheduleHolder)this.target;
      Handler handler = holder.handler;
      StateHolder none = null;
      handler.removeCallbacksAndMessages((Object)null);
      ArrayList entries = holder.entries;
      int size = entries.size();
      int index = 0;

      while(true) {
         if (index >= size) {
            index = -1;
            break;
         }

         if (menu == ((StateHolder)entries.get(index)).value) {
            break;
         }

         ++index;
      }

      if (index == -1) {
         return;
      }

      ++index;
      StateHolder next = index < entries.size() ? (StateHolder)entries.get(index) : none;
      DelayedItemTask task = new DelayedItemTask(this, next, anchor, menu);
      long time = SystemClock.uptimeMillis() + 200L;
      // Posting with menu as the token lets onItemRemoved cancel only this menu's delayed task.
      holder.handler.postAtTime(task, menu, time);
   }

   /**
    * Collapses a nested menu's owner before forwarding, so the owner is collapsed even when no
    * listener is set.
    */
   @Override
   public void onSelectionChanged(MenuGroup menu, boolean allMenusAreClosing) {
      if (menu instanceof NestedMenu) {
         ((NestedMenu)menu).owner.getDelegate().setExpanded(false);
      }

      SelectionListener listener = ((PopupMenuHost)this.target).listener;
      if (listener != null) {
         listener.onSelectionChanged(menu, allMenusAreClosing);
      }

   }

   /**
    * Removes only callbacks posted with this menu as token, such as the delayed task from
    * scheduleSelection.
    */
   @Override
   public void onItemRemoved(MenuGroup menu, MenuItem item) {
      ((ScheduleHolder)this.target).handler.removeCallbacksAndMessages(menu);
   }

   /**
    * The host's current menu always reports false; any other menu defers to the listener, and with
    * no listener the answer is false.
    */
   @Override
   public boolean isSelected(MenuGroup menu) {
      PopupMenuHost host = (PopupMenuHost)this.target;
      if (menu == host.current) {
         return false;
      } else {
         SelectionListener listener = host.listener;
         return listener != null ? listener.isSelected(menu) : false;
      }
   }

   @Override
   public void onStateChanged(int state) {
   }

   @Override
   public void onProgress(int progress) {
   }

   /**
    * Builds a motion spec from the initial velocity and runs the spring animation against the
    * target's decay holder. The coroutine suspension marker is passed through unchanged so the
    * caller suspends; any other result is the finished AnimationValue.
    */
   @Override
   public Object animate(StateValue value, Float initial, Float velocity, ValueConverter converter, AnimationContinuation continuation) {
      MotionSpec spec = AnimationSpecs.createSpec(0.0F, velocity.floatValue(), 28);
      Object result = SpringAnimator.animate(value, initial.floatValue(), spec, (DecayHolder)this.target, converter, continuation);
      return result != CoroutineSingletons.COROUTINE_SUSPENDED ? (AnimationValue)result : result;
   }

   /**
    * Passes the response body to the wrapped transformer and wraps its result with
    * Optional.ofNullable, so a null result becomes an empty Optional instead of null.
    */
   @Override
   public Object transform(Object value) {
      ResponseBody payload = (ResponseBody)value;
      return Optional.ofNullable(((ValueTransformer)this.target).transform(payload));
   }

   @Override
   public void onMenuItemClick(MenuItem item) {
      ItemClickListener listener = ((ActionMenuView)this.target).mOnMenuItemClickListener;
      if (listener != null) {
         Iterator iterator = ((CopyOnWriteArrayList)((MenuBinder)listener).core.state.observers).iterator();
         if (iterator.hasNext()) {
            ComposeRestarter.restart(iterator.next());
            throw null;
         }
      }

   }

   /**
    * Forwards only when the menu view has a builder callback; otherwise the change is ignored.
    */
   @Override
   public void onItemChanged(MenuGroup menu) {
      MenuListener listener = ((ActionMenuView)this.target).mMenuBuilderCallback;
      if (listener != null) {
         listener.onItemChanged(menu);
      }

   }

   /**
    * Starts the target Function3 as a CollectorTask feeding sink, in a scope tied to the caller's
    * continuation and context. Returns the suspension marker while the scope is still running and
    * Unit once it finishes without suspending.
    */
   @Override
   public Object collect(FlowCollector sink, Continuation continuation) {
      CollectorTask task = new CollectorTask((Function3)this.target, sink, null);
      ScopeHolder scope = new ScopeHolder(continuation, continuation.getContext());
      Object result = CoroutineStarter.startScope(scope, scope, task);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
   }

   /**
    * Modifier branches are checked in a fixed order and only one runs: Ctrl+Shift, then Ctrl (even
    * with Alt held), then Shift, then Alt. Example: Ctrl+Shift+H enters the first branch, matches
    * nothing, and falls through to the wrapped handler instead of getting the Ctrl+H command.
    */
   @Override
   public int map(KeyEvent event) {
      boolean shiftPressed = event.isShiftPressed();
      int command = 0;
      if (shiftPressed && event.isCtrlPressed()) {
         long key = KtUtils.key(event.getKeyCode());
         if (KeyMatcher.matches(key, ShortcutKeys.DIRECTION_LEFT)) {
            command = 35;
         } else if (KeyMatcher.matches(key, ShortcutKeys.DIRECTION_RIGHT)) {
            command = 36;
         } else if (KeyMatcher.matches(key, ShortcutKeys.DIRECTION_UP)) {
            command = 38;
         } else if (KeyMatcher.matches(key, ShortcutKeys.DIRECTION_DOWN)) {
            command = 37;
         }
      } else if (event.isCtrlPressed()) {
         long key = KtUtils.key(event.getKeyCode());
         if (KeyMatcher.matches(key, ShortcutKeys.DIRECTION_LEFT)) {
            command = 4;
         } else if (KeyMatcher.matches(key, ShortcutKeys.DIRECTION_RIGHT)) {
            command = 3;
         } else if (KeyMatcher.matches(key, ShortcutKeys.DIRECTION_UP)) {
            command = 6;
         } else if (KeyMatcher.matches(key, ShortcutKeys.DIRECTION_DOWN)) {
            command = 5;
         } else if (KeyMatcher.matches(key, ShortcutKeys.H)) {
            command = 20;
         } else if (KeyMatcher.matches(key, ShortcutKeys.DELETE)) {
            command = 23;
         } else if (KeyMatcher.matches(key, ShortcutKeys.BACKSPACE)) {
            command = 22;
         } else if (KeyMatcher.matches(key, ShortcutKeys.BACKSLASH)) {
            command = 43;
         }
      } else if (event.isShiftPressed()) {
         long key = KtUtils.key(event.getKeyCode());
         if (KeyMatcher.matches(key, ShortcutKeys.MOVE_HOME)) {
            command = 41;
         } else if (KeyMatcher.matches(key, ShortcutKeys.MOVE_END)) {
            command = 42;
         }
      } else if (event.isAltPressed()) {
         long key = KtUtils.key(event.getKeyCode());
         if (KeyMatcher.matches(key, ShortcutKeys.BACKSPACE)) {
            command = 24;
         } else if (KeyMatcher.matches(key, ShortcutKeys.DELETE)) {
            command = 25;
         }
      }
      // fall back to the wrapped handler when no shortcut matched
      return command == 0 ? ((KeyShortcutHandler)this.target).map(event) : command;
   }

   /**
    * Estimates the scroll distance to item index plus offset using the average item size. For kind
    * 24 the offset is capped at one average size and the current first offset is subtracted:
    * average 100, first index 3, first offset 20, index 5, offset -150 gives 200 - 100 - 20 = 80.
    * Other kinds add the offset uncapped and ignore the first offset: first index 3, average 100,
    * index 5, offset 10 gives 210.
    */
   public float computeOffset(int index, int offset) {
      switch (this.kind) {
         case 24: {
            int averageSize = this.getAverageSize();
            ListState listState = (ListState)this.target;
            int delta = index - listState.getFirstIndex();
            int clamped = Math.min(Math.abs(offset), averageSize);
            return (float)(averageSize * delta) + (offset < 0 ? clamped * -1 : clamped) - listState.getFirstOffset();
         }
         default:
            return (float)(index - ((IndexHolder)((ListLayout)this.target).itemState.itemOffsets).getFirstIndex()) * this.getAverageSize() + offset;
      }
   }

   public LoadState getState() {
      return (LoadState)((ListenerStateAtomic)this.target).getValue();
   }

   public int getFirstVisibleIndex() {
      switch (this.kind) {
         case 24:
            return ((ListState)this.target).getFirstIndex();
         default:
            return ((ListLayout)this.target).firstIndex;
      }
   }

   public int getFirstVisibleOffset() {
      switch (this.kind) {
         case 24:
            return ((ListState)this.target).getFirstOffset();
         default:
            return ((ListLayout)this.target).firstOffset;
      }
   }

   /**
    * Registry mode 1 gives a holder fixed at true; any other mode gives a mutable state starting
    * at false and registers a FontLoadObserver that receives that state and this holder.
    */
   public State getInitialState() {
      CallbackRegistry registry = CallbackRegistry.getInstance();
      State holder;
      if (registry.getMode() == 1) {
         holder = new ImmediateHolder(true);
      } else {
         MutableStateHolder state = ComposeUtils.mutableStateOf(Boolean.FALSE, ModalHelper.STRUCTURAL_EQUALITY_POLICY);
         registry.addCallback(new FontLoadObserver(state, this));
         holder = state;
      }

      return holder;
   }

   public int getSize() {
      switch (this.kind) {
         case 24:
            return ((ListState)this.target).getLayoutInfo().totalItemCount;
         default:
            return ((ListLayout)this.target).getItemCount();
      }
   }

   /**
    * NumberKeyListener and DeleteKeyListener are returned unchanged, so a listener is never
    * wrapped twice; null stays null, and any other listener is wrapped in a DeleteKeyListener.
    */
   public KeyListener wrapKeyListener(KeyListener listener) {
      if (!(listener instanceof NumberKeyListener)) {
         ((EditTextHelper)((DelegateHolder)this.target).target).getClass();
         if (!(listener instanceof DeleteKeyListener)) {
            if (listener == null) {
               listener = null;
            } else if (!(listener instanceof NumberKeyListener)) {
               listener = new DeleteKeyListener(listener);
            }
         }
      }

      return listener;
   }

   /**
    * For kind 24 an empty visible list yields 0 through firstOrNull; the other branch uses first
    * and has no such fallback.
    */
   public int getFirstValue() {
      switch (this.kind) {
         case 24: {
            LazyItemInfo first = (LazyItemInfo)ListUtils.firstOrNull(((ListState)this.target).getLayoutInfo().items);
            return first != null ? first.index : 0;
         }
         default:
            return ((LazyItem)ListUtils.first(((ListLayout)this.target).getLayoutInfo().items)).index;
      }
   }

   /**
    * Linear search of the visible items for one with the given index, returning its offset, or 0
    * when the item is not laid out; for visible indices 4, 5, 6, asking for 7 returns 0.
    */
   public int getItemValue(int index) {
      switch (this.kind) {
         case 24: {
            List items = ((ListState)this.target).getLayoutInfo().items;
            int size = items.size();
            int fallback = 0;
            int position = 0;
            Object found;
            while(true) {
               if (position >= size) {
                  found = null;
                  break;
               }

               found = items.get(position);
               if (((LazyItemInfo)found).index == index) {
                  break;
               }

               ++position;
            }

            LazyItemInfo info = (LazyItemInfo)found;
            return info != null ? info.offset : fallback;
         }
         default: {
            List items = ((ListLayout)this.target).getLayoutInfo().items;
            int size = items.size();
            int fallback = 0;
            int position = 0;
            Object found;
            while(true) {
               if (position >= size) {
                  found = null;
                  break;
               }

               found = items.get(position);
               if (((LazyItem)found).index == index) {
                  break;
               }

               ++position;
            }

            LazyItem item = (LazyItem)found;
            return item != null ? item.offset : fallback;
         }
      }
   }

   /**
    * Kind 24 sums visible item sizes, divides by their count with integer division and adds
    * spacing: sizes 100, 110, 125 with spacing 8 give 335 / 3 = 111 + 8 = 119. That division needs
    * at least one visible item.
    */
   public int getAverageSize() {
      switch (this.kind) {
         case 24: {
            LazyListInfo info = ((ListState)this.target).getLayoutInfo();
            List items = info.items;
            int size = items.size();
            int total = 0;

            for(int position = 0; position < size; ++position) {
               total += ((LazyItemInfo)items.get(position)).size;
            }

            return total / items.size() + info.spacing;
         }
         default: {
            ListLayout layout = (ListLayout)this.target;
            int spacing = layout.getItemSpacing();
            return layout.getAverageItemSize() + spacing;
         }
      }
   }
}
