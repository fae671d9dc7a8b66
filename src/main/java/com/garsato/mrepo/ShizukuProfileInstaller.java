/*
 * Gathers unrelated callback implementations in one class, and several methods pick their
 * behaviour by the type code given to the constructor (7, 14, 17 and 24 are tested). The Shizuku
 * methods build Parcel transactions by hand against the IShizukuService binder from ShizukuState,
 * and cache permission and status answers in that shared state. Other members log
 * profile-installer results, build Typefaces from family and weight, and run a byte-level binary
 * search over sorted newline-separated rules. Still others remove an instance from a shared
 * persistent linked set by compare-and-set, and encode ALPN protocol names as length-prefixed
 * bytes.
 */
package com.garsato.mrepo;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.Protocol;
import okio.Buffer;

public class ShizukuProfileInstaller implements ShizukuProvider,
    ShizukuHandler, InstallerListener, ProfileInstallerCallback, ShizukuLifecycle {

  /**
   * Selects the variant used by the switch statements; a value a method does not test falls to
   * that method's default branch.
   */
  public final int $type;

  public ShizukuProfileInstaller(int v) {
    this.$type = v;
  }

  /**
   * A cached grant returns true without IPC. Otherwise transaction 16 is sent and a nonzero reply
   * counts as granted and is cached, while a zero reply stores false, so the next call asks again.
   * A RemoteException is rethrown wrapped in RuntimeException.
   */
  public static boolean hasRemotePermission() {
    boolean cached = ShizukuState.permissionCached;
    try {
      boolean granted = true;
      if (!cached) {
        ShizukuServiceProxy proxy = (ShizukuServiceProxy) ShizukuState.getService();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        int result;
        try {
          data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
          if (!proxy.binder.transact(16, data, reply, 0)) {
            int i = ShizukuTransactionCodes.errorCode;
          }
          // readException rethrows a remote failure before the int is read. Recycling sits in
          // finally, so both Parcels go back to the pool even when it throws.
          reply.readException();
          result = reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
        boolean permitted = result != 0;
        ShizukuState.permissionCached = permitted;
        if (!permitted) {
          granted = false;
        }
      }
      return granted;
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    }
  }

  private void reset() {}

  private void dispatch(int resultCode, Object diagnostics) {}

  // Binary search over newline-separated, sorted rules for the given domain labels.
  public static final String binarySearch(byte[] bytes, byte[][] labels, int labelIndex) {
    // low and high are byte offsets, not line numbers, and each round locates the whole line that
    // contains the midpoint.
    int high = bytes.length;
    int low = 0;
    while (low < high) {
      int mid;
      // Steps back from the midpoint to the previous newline (byte 10), or to -1 at the start, so
      // start is the first byte of that line.
      for (mid = (low + high) / 2; mid > -1 && bytes[mid] != 10; mid--) {}
      int start = mid + 1;
      int length = 1;
      int end;
      // The forward scan has no bounds check, so every line, the last included, must end with a
      // newline byte.
      while (true) {
        end = start + length;
        if (bytes[end] == 10) {
          break;
        }
        length++;
      }
      int lineLength = end - start;
      int currentLabel = labelIndex;
      boolean expectDot = false;
      int labelOffset = 0;
      int lineOffset = 0;
      int compare;
      // Compares the labels from labels[labelIndex] on, joined by '.' (byte 46), with the line
      // byte by byte. For labels {"a","b"} and line "a.b": 'a' matches and the first label ends,
      // so expectDot is set and labelOffset drops to -1. Then '.' matches and labelOffset becomes
      // 0, 'b' matches, and the line ends with compare 0.
      while (true) {
        int labelByte;
        if (expectDot) {
          labelByte = 46;
          expectDot = false;
        } else {
          labelByte = labels[currentLabel][labelOffset] & 0xff;
        }
        compare = labelByte - (bytes[start + lineOffset] & 0xff);
        if (compare != 0) {
          break;
        }
        lineOffset++;
        labelOffset++;
        if (lineOffset == lineLength) {
          break;
        }
        if (labels[currentLabel].length != labelOffset) {
          continue;
        }
        if (currentLabel == labels.length - 1) {
          break;
        }
        currentLabel++;
        expectDot = true;
        labelOffset = -1;
      }
      // A positive difference means the key sorts after this line, so the search resumes past its
      // newline; a negative one moves high down to mid.
      if (compare >= 0) {
        if (compare > 0) {
          low = end + 1;
          continue;
        }
        // With all compared bytes equal, the counts left decide. More key bytes than line bytes
        // means the key sorts later, fewer means earlier, and equal counts return the line decoded
        // as UTF-8.
        int lineRemaining = lineLength - lineOffset;
        int labelRemaining = labels[currentLabel].length - labelOffset;
        int labelCount = labels.length;
        for (int i = currentLabel + 1; i < labelCount; i++) {
          labelRemaining += labels[i].length;
        }
        if (labelRemaining >= lineRemaining) {
          if (labelRemaining <= lineRemaining) {
            Charset charset = StandardCharsets.UTF_8;
            return new String(bytes, start, lineLength, charset);
          }
          low = end + 1;
          continue;
        }
      }
      high = mid;
    }
    // Null means the range emptied without a matching line.
    return null;
  }

  // Removes the instance from the shared linked set, retrying until the state update succeeds.
  public static final void unregister(ShizukuProfileInstaller instance) {
    MutableStateFlow state;
    Object current;
    LinkedPersistentSet updated;
    do {
      // Read-modify-write loop: the new set is built from the value read here and published only
      // if compareAndSet still sees that value; otherwise the loop starts over.
      state = InstanceRegistry.instances;
      current = (ImmutableSetState) state.getValue();
      updated = (LinkedPersistentSet) current;
      PersistentLinkMap links = updated.links;
      LinkEntry entry = (LinkEntry) links.get(instance);
      // An instance that is not in the set leaves updated identical to current, so the method
      // returns without writing.
      if (entry != null) {
        boolean hasPrevious = false;
        // The key leaves the hash trie under its hash, 0 for null. An emptied root becomes the
        // shared EMPTY map; otherwise the size drops by one.
        int hash = instance != null ? instance.hashCode() : 0;
        HashTrieNode root = links.root;
        HashTrieNode newRoot = root.remove(hash, 0, instance);
        if (root != newRoot) {
          if (newRoot == null) {
            links = PersistentLinkMap.EMPTY;
          } else {
            links = new PersistentLinkMap(newRoot, links.size - 1);
          }
        }
        ChainEnd endMarker = ChainEnd.END;
        Object previous = entry.previous;
        // ChainEnd.END marks a missing neighbour. Each neighbour present is rewritten so the
        // predecessor points to the removed entry's next and the successor to its previous.
        if (previous != endMarker) {
          hasPrevious = true;
        }
        Object next = entry.next;
        if (hasPrevious) {
          Object previousEntry = links.get(previous);
          Intrinsics.checkNotNull(previousEntry);
          LinkEntry previousLinks = (LinkEntry) previousEntry;
          links = links.put(previous, new LinkEntry(previousLinks.previous, next));
        }
        if (next != endMarker) {
          Object nextEntry = links.get(next);
          Intrinsics.checkNotNull(nextEntry);
          LinkEntry nextLinks = (LinkEntry) nextEntry;
          links = links.put(next, new LinkEntry(previous, nextLinks.next));
        }
        // Removing the head makes its next the new first. When a successor exists the last element
        // is kept; otherwise the removed entry's predecessor becomes last.
        Object first = previous != endMarker ? updated.first : next;
        if (next != endMarker) {
          previous = updated.last;
        }
        updated = new LinkedPersistentSet(first, previous, links);
      }
      if (current == updated) {
        return;
      }
      MarkerSymbol nullMarker = FlowSymbols.NULL;
      // A null current is replaced by the FlowSymbols.NULL marker before it is passed to
      // compareAndSet.
      if (current == null) {
        current = nullMarker;
      }
    } while (!state.compareAndSet(current, updated));
  }

  /**
   * Keeps list order, drops every HTTP_1_0 entry and maps the rest to their toString names. The
   * list must hold only Protocol values, or the cast throws.
   */
  public static ArrayList alpnProtocolNames(List list) {
    ArrayList filtered = new ArrayList<>();
    Iterator iterator = list.iterator();
    while (iterator.hasNext()) {
      Object next = iterator.next();
      if ((Protocol) next != Protocol.HTTP_1_0) {
        filtered.add(next);
      }
    }
    ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(filtered, 10));
    for (Protocol protocol : (ArrayList<Protocol>) filtered) {
      names.add(protocol.toString());
    }
    return names;
  }

  /**
   * Each name becomes one length byte followed by its UTF-8 bytes: ["h2", "http/1.1"] gives
   * 2,'h','2',8,'h','t','t','p','/','1','.','1'. The length byte counts chars, which equals the
   * byte count for ASCII names.
   */
  public static byte[] concatLengthPrefixed(List list) {
    Buffer buffer = new Buffer();
    for (String name : (ArrayList<String>) alpnProtocolNames(list)) {
      buffer.writeByte(name.length());
      buffer.writeUtf8(name);
    }
    return buffer.readByteArray();
  }

  public static NavBackStackEntry createEntry(Context context, NavDestination destination, Bundle arguments, Object hostLifecycleState, Object storeProvider) {
    String id = UUID.randomUUID().toString();
    return new NavBackStackEntry(destination, arguments);
  }

  /**
   * areEqual accepts a null property, so an unset java.vm.name gives false.
   */
  public static boolean isDalvikVm() {
    return Intrinsics.areEqual("Dalvik", System.getProperty("java.vm.name"));
  }

  public void onScrolled(View view, int dx, int dy) {
  }

  /**
   * Type 7 always skips; other types skip when the state has no semantics node or that node is not
   * merged.
   */
  public boolean shouldSkip(DrawScopeState state) {
    switch (this.$type) {
      case 7:
        return true;

      default:
        SemanticsInfo node = state.getSemanticsNode();
        return node == null || !node.merged;
    }
  }

  /**
   * Direction and density do not affect the result; the outline is built by rectOf from 0L and the
   * packed value.
   */
  @Override
  public ShapeOutline createStyle(long value, LayoutDirection direction, Density2 density) {
    return new MeasuredStyle(MeasuredStyle.rectOf(0L, value));
  }

  @Override
  public int mapIndex(int index) {
    return index;
  }

  /**
   * Type 17 logs nothing, here and in logResult.
   */
  @Override
  public void logProfileCompressed() {
    switch (this.$type) {
      case 17:
        break;
      default:
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }
  }

  /**
   * Requires a live binder that answers pingBinder. A cached status of -1 means not yet known and
   * triggers transaction 4, whose answer is cached. A SecurityException leaves the cache at -1, so
   * the next call retries, and only status 0 counts as available.
   */
  @Override
  public boolean checkAvailable() {
    IBinder binder = ShizukuState.binder;
    boolean available = false;
    if (binder != null && binder.pingBinder()) {
      int status = ShizukuState.cachedStatus;
      if (status == -1) {
        try {
          ShizukuServiceProxy proxy = (ShizukuServiceProxy) ShizukuState.getService();
          Parcel data = Parcel.obtain();
          Parcel reply = Parcel.obtain();
          try {
            data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
            if (!proxy.binder.transact(4, data, reply, 0)) {
              int i = ShizukuTransactionCodes.errorCode;
            }
            reply.readException();
            status = reply.readInt();
          } finally {
            reply.recycle();
            data.recycle();
          }
          ShizukuState.cachedStatus = status;
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        } catch (SecurityException e) {
          status = -1;
        }
      }
      if (status == 0) {
        available = true;
      }
    }
    return available;
  }

  @Override
  public int mapResult(int resultCode) {
    return resultCode;
  }

  @Override
  public void logResult(int resultCode, Object diagnostics) {
    // Codes 1 to 8, 10 and 11 have names; 9 and any other code log an empty message. Codes 6, 7
    // and 8 go to Log.e with diagnostics cast to Throwable, so it must be a Throwable or null for
    // them. For example, 7 logs "RESULT_IO_EXCEPTION" as an error, while 2 logs
    // "RESULT_ALREADY_INSTALLED" at debug level.
    switch (this.$type) {
      case 17:
        break;
      default:
        String message;
        switch (resultCode) {
          case 1:
            message = "RESULT_INSTALL_SUCCESS";
            break;
          case 2:
            message = "RESULT_ALREADY_INSTALLED";
            break;
          case 3:
            message = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
          case 4:
            message = "RESULT_NOT_WRITABLE";
            break;
          case 5:
            message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
          case 6:
            message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
          case 7:
            message = "RESULT_IO_EXCEPTION";
            break;
          case 8:
            message = "RESULT_PARSE_EXCEPTION";
            break;
          case 9:
          default:
            message = "";
            break;
          case 10:
            message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
          case 11:
            message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
            break;
        }

        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
          Log.d("ProfileInstaller", message);
        } else {
          Log.e("ProfileInstaller", message, (Throwable)diagnostics);
          break;
        }
    }
  }

  @Override
  public Object requestPermission(Continuation completion) {
    // Returns true at once when permission is already cached or reported; otherwise the coroutine
    // suspends until the registered callback resumes the continuation.
    if (hasRemotePermission()) {
      return true;
    }
    CancellableContinuationImpl continuation = new CancellableContinuationImpl(1, KotlinHelpers.intercepted(completion));
    continuation.initCancellability();
    ShizukuBinderCallback callback = new ShizukuBinderCallback(continuation, this);

    // The listener is added under the shared lock before transaction 15 is sent, so a quick answer
    // still finds it.
    synchronized (ShizukuState.lock) {
      ShizukuState.pendingListeners.add(new ShizukuDeathRecipient(callback));
    }

    continuation.invokeOnCancellation(new CancellationHook(2, callback));
    // The callback's hashCode is the request code written into transaction 15, tying the answer to
    // this callback.
    int requestCode = callback.hashCode();

    try {
      ShizukuServiceProxy stub = (ShizukuServiceProxy) ShizukuState.getService();
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
        data.writeInt(requestCode);
        if (!stub.binder.transact(15, data, reply, 0)) {
          int i = ShizukuTransactionCodes.errorCode;
        }
        reply.readException();
      } finally {
        reply.recycle();
        data.recycle();
      }
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    }

    // getResult suspends the caller unless the continuation has already been resumed.
    return continuation.getResult();
  }

  /**
   * Asks the service to remove the user service named by this app's package and the UserService
   * class. The Bundle carries the component and a remove flag, transaction 13 is sent with a null
   * binder, and the int reply is read and dropped.
   */
  @Override
  public void unbindUserService(UserServiceConnection userServiceConnection) {
    ComponentName component = new ComponentName(
            ((Context) AppContextHolder.contextRef.getValue()).getPackageName(),
            UserService.class.getName());
    try {
      ServiceInterface service = ShizukuState.getService();
      Bundle bundle = new Bundle();
      bundle.putParcelable("shizuku:user-service-arg-component", component);
      bundle.putBoolean("shizuku:user-service-remove", true);

      ShizukuServiceProxy proxy = (ShizukuServiceProxy) service;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
          data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
          data.writeStrongBinder(null);
          // The 1 before the Bundle marks a non-null Parcelable, as AIDL-generated stubs read it.
          data.writeInt(1);
          bundle.writeToParcel(data, 0);
          if (!proxy.binder.transact(13, data, reply, 0)) {
              int i = ShizukuTransactionCodes.errorCode;
          }
          reply.readException();
          reply.readInt();
      } finally {
          reply.recycle();
          data.recycle();
      }
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public String getName() {
    return "Shizuku";
  }

  /**
   * One UserServiceBinder is kept per service class name in the shared registry and created on
   * first use. Each call adds the connection to it, then sends transaction 12 with that binder and
   * the default args as a Bundle.
   */
  @Override
  public void bindUserService(UserServiceConnection userServiceConnection) {
    UserServiceArgs userServiceArgs = new UserServiceArgs();

    IBinder binder = ShizukuState.binder;
    Map<String, UserServiceBinder> map = UserServiceRegistry.binders;

    String className = userServiceArgs.component.getClassName();
    UserServiceBinder userServiceBinder = map.get(className);
    if (userServiceBinder == null) {
        userServiceBinder = new UserServiceBinder(userServiceArgs);
        map.put(className, userServiceBinder);
    }
    userServiceBinder.connections.add(userServiceConnection);

    try {
      ServiceInterface service = ShizukuState.getService();

      Bundle bundle = UserServiceArgs.toBundle(userServiceArgs);

      ShizukuServiceProxy proxy = (ShizukuServiceProxy) service;
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
          data.writeInterfaceToken("moe.shizuku.server.IShizukuService");
          data.writeStrongBinder(userServiceBinder);
          data.writeInt(1);
          bundle.writeToParcel(data, 0);
          if (!proxy.binder.transact(12, data, reply, 0)) {
              int i = ShizukuTransactionCodes.errorCode;
          }
          reply.readException();
          reply.readInt();
      } finally {
          reply.recycle();
          data.recycle();
      }
    } catch (RemoteException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Type 7 hands the arguments straight to the state. Other types convert the offset through
   * calculateOffset and draw with the LAYER key, passing true where flag1 would go.
   */
  public void drawLayer(
      DrawScopeState state,
      long offset,
      DrawStyleSpec style,
      boolean flag1,
      boolean flag2) {
    switch (this.$type) {
      case 7:
        state.drawLayerContent(offset, style, flag1, flag2);
        break;
      default:
        DrawContextHolder context = state.context;
        CoordinatesSource source = (CoordinatesSource) context.source;
        TextKey key = CoordinatesSource.DEFAULT_KEY;
        long calculated = source.calculateOffset(offset, false);
        ((CoordinatesSource) context.source).drawCoordinates(
                CoordinatesSource.LAYER, calculated, style, true, flag2);
    }
  }

  /**
   * Type 14 passes the exact weight to createTypeface; other types map weight and flags to a style
   * through createTypefaceFromName.
   */
  public Typeface createDefaultTypeface(FontWeightSpec fontWeightSpec, int i) {
    switch (this.$type) {
      case 14:
        return createTypeface((String) null, fontWeightSpec, i);

      default:
        return createTypefaceFromName((String) null, fontWeightSpec, i);
    }
  }

  public Typeface createTypefaceForFamily(FontFamilySpec fontFamilySpec, FontWeightSpec fontWeightSpec, int i) {
    switch (this.$type) {
      case 14:
        return createTypeface(fontFamilySpec.name, fontWeightSpec, i);

      default:
        String name = fontFamilySpec.name;
        // Weight is bucketed by hundreds: 0-199 adds -thin, 200-399 -light, 500-599 -medium and
        // 800-1099 -black, while 400-499, 600-799 and other values add nothing. Family "sans" at
        // weight 300 becomes "sans-light"; at 700 it stays "sans".
        int value = fontWeightSpec.weight / 100;
        if (0 <= value && value < 2) {
          name = name + "-thin";
        } else if (2 <= value && value < 4) {
            name = name + "-light";
        } else if (value == 4) {
        } else if (value == 5) {
            name = name + "-medium";
        } else if ((value < 6 || value >= 8) && 8 <= value && value < 11) {
          name = name + "-black";
        }
        Typeface typeface = null;
        // The suffixed name is kept only when the result differs from both the default Typeface
        // for this style and the family-less result. An unknown name therefore falls back to the
        // plain family.
        if (name.length() != 0) {
          Typeface candidate = createTypefaceFromName(name, fontWeightSpec, i);
          Typeface base = Typeface.create(Typeface.DEFAULT, ComposeErrors.toTypefaceStyle(fontWeightSpec, i));
          if (!Intrinsics.areEqual(candidate, base) && !Intrinsics.areEqual(candidate, createTypefaceFromName((String) null, fontWeightSpec, i))) {
            typeface = candidate;
          }
        }
        if (typeface == null) {
          typeface = createTypefaceFromName(fontFamilySpec.name, fontWeightSpec, i);
        }
        return typeface;
    }
  }

  public String toString() {
    // Type 24 reports "RectangleShape"; other types use Object.toString.
    switch (this.$type) {
      case 24:
        return "RectangleShape";
      default:
        return super.toString();
    }
  }

  public String describeParameter(Method method, int parameterIndex) {
    // Counts from 1, so index 0 gives "parameter #1".
    return "parameter #" + (parameterIndex + 1);
  }

  public int getSupportedFlags() {
    switch (this.$type) {
      case 7:
        return 16;
      default:
        return 8;
    }
  }

  /**
   * Only type 7 walks the chain, and every path returns false. A ResettableNode is reset. A
   * DelegatingNode with bit 16 set descends straight into its only child with bit 16, or pushes
   * all such children onto a stack when there are several. pickNode then takes the next node from
   * the stack, and the loop ends when it yields null.
   */
  public boolean updateNodeChain(BaseObserver node) {
    switch (this.$type) {
      case 7:
        ObjectArrayList stack = null;
        while (true) {
          if (node == null) {
            return false;
          }

          if (node instanceof ResettableNode) {
            ((ResettableNode) node).resetNode();
          } else if ((node.flags & 16) != 0 && node instanceof DelegatingNode) {
            int delegatesFound = 0;
            BaseObserver next = ((DelegatingNode) node).child;

            while (next != null) {
              if ((next.flags & 16) != 0) {
                ++delegatesFound;
                if (delegatesFound == 1) {
                  node = next;
                } else {
                  if (stack == null) {
                    // The stack is made lazily, with room for 16, only when a node has a second
                    // matching child; the first match is moved onto it as well.
                    stack = new ObjectArrayList(new BaseObserver[16]);
                  }

                  if (node != null) {
                    stack.add(node);
                    node = null;
                  }

                  stack.add(next);
                }
              }
              next = next.next;
            }

            if (delegatesFound == 1) {
              continue;
            }
          }
          node = ModuleSwitch.pickNode(stack);
        }
    }
    return false;
  }

  /**
   * Every call throws AssertionError, and isUnsupportedMethod below reports false for any method.
   */
  public Object invokeUnsupported(Method method, Class type, Object proxy, Object[] args) throws Throwable {
    throw new AssertionError();
  }

  public boolean isUnsupportedMethod(Method method) {
    return false;
  }

  /**
   * With hasFlag(flags, 0), normal weight and no family, the result is Typeface.DEFAULT. Otherwise
   * the three-argument Typeface.create applies the numeric weight and takes italic from
   * hasFlag(flags, 1), using DEFAULT as the base when the family is null.
   */
  public static Typeface createTypeface(String fontFamily, FontWeightSpec fontWeight, int flags) {
    if (FontStyleFlags.hasFlag(flags, 0)
        && Intrinsics.areEqual(fontWeight, FontWeights.normal)
        && (fontFamily == null || fontFamily.length() == 0)) {
      return Typeface.DEFAULT;
    }
    return Typeface.create(
        fontFamily == null ? Typeface.DEFAULT : Typeface.create(fontFamily, 0),
        fontWeight.weight,
        FontStyleFlags.hasFlag(flags, 1));
  }

  public static Typeface createTypefaceFromName(String fontFamily, FontWeightSpec fontWeight, int flags) {
    if (FontStyleFlags.hasFlag(flags, 0)
        && Intrinsics.areEqual(fontWeight, FontWeights.normal)
        && (fontFamily == null || fontFamily.length() == 0)) {
      return Typeface.DEFAULT;
    }
    // Unlike createTypeface, the weight only picks a style through toTypefaceStyle; a null or
    // empty family uses defaultFromStyle.
    int typefaceStyle = ComposeErrors.toTypefaceStyle(fontWeight, flags);
    return (fontFamily == null || fontFamily.length() == 0)
        ? Typeface.defaultFromStyle(typefaceStyle)
        : Typeface.create(fontFamily, typefaceStyle);
  }
}
